/*
 * Supplies the share-dialog actions for the restaurant detail screen, using an image path fixed at
 * construction. The weixin friend-circle action builds a message around the restaurant title and
 * shares it with the image and share_url. The weibo action builds a text from the title and
 * address and hands it, with the image, to the authorize-and-share helper.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class OtherDetailShareExecutor implements Executable {
	final a_chihuo_otherdetail_activity activity;
	private final String imagePath;

	OtherDetailShareExecutor(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity,String path) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
		this.imagePath = path;
	}

	@Override
	public void executeSms() {

	}

	@Override
	public void executeWeixin() {

	}

	@Override
	public void executeWeixinFriendShip() {
		// Reads current_restaurant, so it must be loaded first. OtherDetailShareClickListener opens the
		// dialog only when it is.
		String task = "我在【" + activity.current_restaurant.title + "】发现了新世界！赶紧愉快地约一发~";
		WeixinUtils.share(activity.mContext, "", task, imagePath,
				activity.current_restaurant.share_url, 1, false);
	}

	@Override
	public void executeSina() {
		String	task_content = "这家有料，伙伴们快来淘一淘！" + activity.current_restaurant.title + ","
					+ activity.current_restaurant.address + "。【来自@食客指南 APP】";
		// A new Handler is created for each share on the calling thread, so this must run on a
		// thread that has a looper.
		WeiboUtils.authorizeWeiboAndShare(new Handler(), activity.mContext,
				task_content, imagePath);
	}

	@Override
	public void executeQQ() {
		
	}

}
