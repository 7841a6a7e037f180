/*
 * Receives the Tencent authorization result. On completion it saves the returned token and then
 * asks the activity for the user's profile; cancel and error each show a toast.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.util.oauth.QqSessionStore;
import com.telnorix.youxing.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class TencentLoginListener implements IUiListener {
	final LoginActivity activity;

	TencentLoginListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onCancel() {
		ToastUtil.show(activity.mContext, "取消了腾讯登录授权！");
	}

	@Override
	public void onComplete(Object jsonObject) {
		JSONObject job = (JSONObject) jsonObject;
		QqSessionStore.saveToken(activity.mContext, job);
		activity.getTencentUserInfo();
	}

	@Override
	public void onError(UiError error) {
		ToastUtil.show(activity.mContext, "腾讯登录出错！");
	}
}
