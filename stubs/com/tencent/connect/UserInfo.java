// Stand-in for the Tencent QQ connect SDK's user-info request (com.tencent.connect.UserInfo): a(l)
// (getUserInfo) answers onCancel() on the main looper, as there is no QQ service to ask.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	/** getUserInfo: cancelled. */
	public void a(final IUiListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel();
			}
		});
	}
}
