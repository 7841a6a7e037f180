/*
 * Submit handler for phone binding: bindPhone runs only after the activity's validate returns
 * true, so invalid input sends no request.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class BindPhoneSubmitClickListener implements View.OnClickListener {

	final BindPhoneActivity activity;

	BindPhoneSubmitClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			if (activity.validate()) {
				activity.bindPhone();
			}
	}

}
