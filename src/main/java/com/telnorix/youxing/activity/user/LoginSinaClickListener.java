/*
 * Click handler that starts the Sina Weibo login flow through the activity's handleSinaLogin.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class LoginSinaClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginSinaClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleSinaLogin();
	}
}
