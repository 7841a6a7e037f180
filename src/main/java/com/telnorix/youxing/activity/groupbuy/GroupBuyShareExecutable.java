package com.telnorix.youxing.activity.groupbuy;

import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

/**
 * 分享团购：微信朋友圈与新浪微博
 */
class GroupBuyShareExecutable implements Executable {
	final GroupBuyDetailActivity activity;
	private final String shareTitle;
	private final String imgUrl;

	GroupBuyShareExecutable(GroupBuyDetailActivity activity, String shareTitle,
			String imgUrl) {
		this.activity = activity;
		this.shareTitle = shareTitle;
		this.imgUrl = imgUrl;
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
		String msg = "我发现了超值团购【" + shareTitle + "】！赶紧愉快地约一发~";
		WeixinUtils.share(activity.mContext, "", msg, imgUrl, "", 1, false);
	}

	@Override
	public void executeSina() {
		String msg = "我发现了超值团购【" + shareTitle + "】！赶紧愉快地约一发~";
		WeiboUtils.authorizeWeiboAndShare(new Handler(), activity.mContext,
				msg, imgUrl);
	}

}
