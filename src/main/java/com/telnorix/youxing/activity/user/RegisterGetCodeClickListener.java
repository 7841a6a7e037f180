/*
 * Get-code button for registration: only the phone number is checked, by validPhone, before
 * getValidCode asks for a code.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class RegisterGetCodeClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterGetCodeClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validPhone()) {
			activity.getValidCode();
		}
	}

}
