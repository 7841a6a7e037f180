/*
 * Share actions for a restaurant page. Only executeWeixinFriendShip and executeSina send anything,
 * and both build the same invitation line around the restaurant name. The other three channels are
 * empty.
 */
package com.telnorix.youxing.activity.recommend;

import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class RestaurantShareExecutable implements Executable {
	final RestaurantDetailActivity activity;
	private final String shareTitle;
	private final String shareUrl;

	RestaurantShareExecutable(RestaurantDetailActivity activity,
			String shareTitle, String shareUrl) {
		this.activity = activity;
		this.shareTitle = shareTitle;
		this.shareUrl = shareUrl;
	}

	@Override
	public void executeSms() {

	}

	@Override
	public void executeQQ() {

	}

	@Override
	public void executeWeixin() {

	}

	@Override
	public void executeWeixinFriendShip() {
		String msg = "我在【" + activity.restaurantName + "】"
				+ "发现了新世界！赶紧愉快地约一发~";
		// The share URL is passed as its own argument here, whereas the Sina path appends it to
		// the message text.
		WeixinUtils.share(activity.mContext, "", msg, shareTitle, shareUrl, 1,
				false);
	}

	@Override
	public void executeSina() {
		String msg = "我在【" + activity.restaurantName + "】"
				+ "发现了新世界！赶紧愉快地约一发~" + shareUrl;
		// A new Handler is made on each call and is tied to the calling thread's looper.
		WeiboUtils.authorizeWeiboAndShare(new Handler(), activity.mContext,
				msg, shareTitle);
	}

}
