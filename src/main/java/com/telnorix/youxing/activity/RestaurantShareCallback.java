/*
 * Share actions for one restaurant row. It builds a message from the title and a share link keyed
 * by the restaurant's count field. It sends that message to WeChat friends or to Weibo, and falls
 * back to an empty string when contact is null.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class RestaurantShareCallback implements Executable {
	final c_search_resultlist_activity activity;

	private final PlanBean restaurant;

	RestaurantShareCallback(c_search_resultlist_activity activity,
			PlanBean restaurant) {
		this.activity = activity;

		this.restaurant = restaurant;
	}

	@Override
	public void executeWeixinFriendShip() {
		String shareContent = "我在【" + restaurant.title + "】发现了新世界！赶紧愉快地约一发~";
		// contact.city is passed as the image address for the WeChat share.
		String imageURL = restaurant.contact != null ? restaurant.contact.city
				: "";
		String url = "http://v125.appsite.example/share/restaurant/"
				+ restaurant.count;
		WeixinUtils
				.share(activity.mContext, "", shareContent, imageURL, url, 1, false);
	}

	@Override
	public void executeWeixin() {
	}

	@Override
	public void executeSina() {

		String shareUrl = "http://v125.appsite.example/share/restaurant/"
				+ restaurant.count;
		String shareString = "我在【" + restaurant.title + "】发现了新世界！赶紧愉快地约一发~"
				+ shareUrl;

		// new Handler() binds to the calling thread's Looper, so executeSina must run on a thread
		// that has one, such as the UI thread.
		Handler mHandler = new Handler();
		// contact.zipCode is passed as the second content argument to the Weibo share.
		String content = restaurant.contact != null ? restaurant.contact.zipCode : "";

		WeiboUtils.authorizeWeiboAndShare(mHandler, activity.mContext,
				shareString, content);
	}

	@Override
	public void executeQQ() {
	}

	@Override
	public void executeSms() {
	}
}
