/*
 * Click handler that requests a verification code from the bind-phone screen only after the
 * activity's own phone-number check passes.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class BindPhoneClickListener implements OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneClickListener(BindPhoneActivity bindPhoneActivity) {
		activity = bindPhoneActivity;
	}

	@Override
	public void onClick(View v) {
		boolean checkPhone = activity.validPhone();
		if (checkPhone) {
			activity.getValidCode();
		}
	}
}
