/*
 * Change-password button: updatePassword runs only when the activity's validate returns true;
 * otherwise no request is made.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class UpdatePasswordClickListener implements View.OnClickListener {

	final UpdatePasswordActivity activity;

	UpdatePasswordClickListener(UpdatePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validate()) {
			activity.updatePassword();
		}
	}

}
