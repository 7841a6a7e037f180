/*
 * Reset button: resetPassword runs only when the activity's validate returns true; otherwise no
 * request is made.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {

	final ResetPasswordActivity activity;

	ResetPasswordClickListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validate()) {
			activity.resetPassword();
		}
	}

}
