/*
 * Share actions for a group-dinner invitation, one per channel, all using the same content text
 * and the activity's share_url. QQ passes a parameter bundle to loginAndShare, Weixin and Sina go
 * through their utility classes, SMS opens the messaging app with the text filled in, and the
 * Weixin friend-circle action does nothing.
 */
package com.telnorix.youxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class ShareExecutor implements Executable {

	final a_chihuo_groupdinner_activity activity;

	private final StringBuilder content;

	ShareExecutor(a_chihuo_groupdinner_activity activity,
			StringBuilder content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void executeQQ() {
		// The QQ share takes a Bundle with title, summary, site name and target link.
		Bundle params = new Bundle();
		// 标题
		params.putString("title", "组饭局");
		// 摘要
		params.putString("summary", content.toString());

		params.putString("site", "美食指南");
		params.putString("targetUrl", activity.share_url);

		activity.loginAndShare(params);
	}

	@Override
	public void executeWeixinFriendShip() {

	}

	@Override
	public void executeWeixin() {
		// Without images an empty string fills the image argument; otherwise images.city is passed
		// in that slot.
		if (activity.images == null) {
			WeixinUtils.share(activity.mContext, content.toString(), "组饭局",
					"", activity.share_url, 2, true);
		} else {
			WeixinUtils.share(activity.mContext, content.toString(), "组饭局",
					activity.images.city, activity.share_url, 2, true);
		}
	}

	@Override
	public void executeSms() {
		// The sms_body extra together with the mms-sms type fills in the message text in the SMS
		// app.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", content.toString());
		sendIntent.setType("vnd.android-dir/mms-sms");
		activity.startActivity(sendIntent);
	}

	@Override
	public void executeSina() {
		// Same rule as Weixin: images.zipCode is passed when images is set, otherwise an empty
		// string.
		if (activity.images == null) {
			WeiboUtils.authorizeWeiboAndShare(new Handler(), activity.mContext,
					content.toString(), "");
		} else {
			WeiboUtils.authorizeWeiboAndShare(new Handler(), activity.mContext,
					content.toString(), activity.images.zipCode);
		}
	}
}
