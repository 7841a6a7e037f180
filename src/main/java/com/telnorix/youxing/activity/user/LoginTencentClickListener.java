/*
 * Click handler that starts the Tencent login flow through the activity's handleTencentLogin.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class LoginTencentClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginTencentClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleTencentLogin();
	}
}
