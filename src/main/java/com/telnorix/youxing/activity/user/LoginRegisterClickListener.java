/*
 * Click handler that hides the soft keyboard through the activity and then opens the registration
 * screen.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class LoginRegisterClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		activity.hidenInputMethodManager();
		RegisterActivity.launch(activity.mContext);
	}
}
