/*
 * Parses the Weibo profile reply into the login activity's fields and continues with open-platform
 * login type 1. Request errors show a toast and stop the progress dialog.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.util.ToastUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboUserInfoListener implements RequestListener {
	final WeiboAuthListener parent;

	WeiboUserInfoListener(WeiboAuthListener parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(String result) {
		try {
			// getString throws when avatar_large, screen_name or gender is missing, which lands in
			// the catch, so handleOpenPlatformLogin is not called. cover_image_phone is optional
			// and defaults to an empty string.
			JSONObject job = new JSONObject(result);
			parent.activity.userIcon = job.getString("avatar_large");
			parent.activity.userBg = job.optString("cover_image_phone", "");
			parent.activity.nickName = job.getString("screen_name");
			String gender = job.getString("gender");
			// Gender values other than m or f leave sex as it was.
			if (gender.equals("m")) {
				parent.activity.sex = "男";
			} else if (gender.equals("f")) {
				parent.activity.sex = "女";
			}
			// 1: Sina Weibo login
			parent.activity.handleOpenPlatformLogin(1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(WeiboException e) {
		ToastUtil.show(parent.activity.mContext, "使用微博登录失败！");
		parent.activity.stopProgressDialog();
	}
}
