/*
 * Executable that shares one POI item. The Weixin friendship method sends text built from the
 * item's title together with the hotel's city and the item's address. The Sina method authorizes
 * Weibo and posts the title and snippet, with the hotel's zipCode passed as the path.
 */
package com.telnorix.hotel;

import android.os.Handler;

import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class HotelShareExecutor implements Executable {

	final PoiOverlay holder;

	private final ContactInfo hotel;
	private final PoiOverlayItem item;

	HotelShareExecutor(PoiOverlay holder, ContactInfo hotel,
			PoiOverlayItem item) {
		this.holder = holder;
		this.hotel = hotel;
		this.item = item;
	}

	@Override
	public void executeQQ() {
	}

	@Override
	public void executeSms() {
	}

	@Override
	public void executeWeixin() {

	}

	@Override
	public void executeWeixinFriendShip() {
		String content = "我在【" + item.getItemTitle() + "】发现了新世界！赶紧愉快地约一发~";
		WeixinUtils.share(
				holder.activity,
				"",
				content,
				hotel.city,
				item.getAddress(),
				1, false);
	}

	@Override
	public void executeSina() {
		String path = hotel.zipCode;
		String description = "这家有料，伙伴们快来淘一淘！" + item.getItemTitle() + ","
				+ item.getItemSnippet() + "。【来自@示例美食 APP】";
		// A Handler built with no arguments binds to the calling thread's Looper, so this must run
		// on a thread that has one, such as the UI thread.
		WeiboUtils.authorizeWeiboAndShare(new Handler(), holder.activity,
				description, path);
	}

}
