/*
 * Click handler on the login screen that opens the forgotten-password screen using the activity's
 * context.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class LoginForgetPasswordClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginForgetPasswordClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		ForgetPasswordActivity.launch(activity.mContext);
	}
}
