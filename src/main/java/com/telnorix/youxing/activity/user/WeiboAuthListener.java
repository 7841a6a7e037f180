/*
 * Handles the Weibo authorization dialog. On completion it builds an access token from the
 * returned bundle and stores it with the uid. It then requests the user's profile and hands the
 * reply to WeiboUserInfoListener, with this listener as its parent.
 */
package com.telnorix.youxing.activity.user;

import android.os.Bundle;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.util.ToastUtil;
import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.api.UserShowRequest;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class WeiboAuthListener implements com.weibo.sdk.android.WeiboAuthListener {
	final LoginActivity activity;

	WeiboAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWeiboException(WeiboException exception) {
		ToastUtil.show(activity.mContext, "获取微博授权出错！");
	}

	@Override
	public void onError(WeiboDialogError error) {
		ToastUtil.show(activity.mContext, "打开微博授权窗口出错！");
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		// uniqueCode is set from uid even when the token turns out to be invalid, in which case
		// nothing else happens.
		activity.uniqueCode = values.getString("uid");
		AccessToken accessToken = new AccessToken(token,
				expires_in);
		if (accessToken.isSessionValid()) {
			WeiboSessionStore.saveSession(activity.mContext, accessToken,
					values.getString("uid"));
			long weibo_UserId = Long.valueOf(activity.uniqueCode);
			// WeiboUserInfoListener stops this progress dialog when the profile request errors.
			activity.showProgressDialog();
			new UserShowRequest(accessToken).showUser(weibo_UserId,
					new WeiboUserInfoListener(this));
		}
	}

	@Override
	public void onCancel() {
	}

}
