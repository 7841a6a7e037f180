package com.telnorix.youxing.activity.user;

import android.os.Bundle;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.util.ToastUtil;
import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.api.d;
import com.weibo.sdk.android.g;
import com.weibo.sdk.android.k;
import com.weibo.sdk.android.l;

class WeiboAuthListener implements g {
	final LoginActivity activity;

	WeiboAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(l exception) {
		ToastUtil.show(activity.mContext, "获取微博授权出错！");
	}

	@Override
	public void a(k error) {
		ToastUtil.show(activity.mContext, "打开微博授权窗口出错！");
	}

	@Override
	public void a(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		activity.uniqueCode = values.getString("uid");
		a_2 accessToken = new a_2(token,
				expires_in);
		if (accessToken.a()) {
			WeiboSessionStore.saveSession(activity.mContext, accessToken,
					values.getString("uid"));
			long weibo_UserId = Long.valueOf(activity.uniqueCode);
			activity.showProgressDialog();
			new d(accessToken).a(weibo_UserId,
					new WeiboUserInfoListener(this));
		}
	}

	@Override
	public void a() {
	}

}
