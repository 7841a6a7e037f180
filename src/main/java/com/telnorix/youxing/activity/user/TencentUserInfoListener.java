/*
 * Fills the login activity's profile fields from the Tencent user info reply and continues with
 * open-platform login type 2. Cancel and error are ignored.
 */
package com.telnorix.youxing.activity.user;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class TencentUserInfoListener implements IUiListener {
	final LoginActivity activity;

	TencentUserInfoListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object jsonObject) {
		JSONObject userInfo = (JSONObject) jsonObject;
		activity.userIcon = userInfo.optString("figureurl_qq_2");
		activity.nickName = userInfo.optString("nickname");
		activity.sex = userInfo.optString("gender");
		// The unique code comes from activity.mTencent.c(), not from the reply.
		activity.uniqueCode = activity.mTencent.c();
		// 2: Tencent login
		activity.handleOpenPlatformLogin(2);
	}

	@Override
	public void onError(UiError error) {
	}
}
