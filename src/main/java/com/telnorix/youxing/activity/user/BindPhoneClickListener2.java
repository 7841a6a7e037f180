package com.telnorix.youxing.activity.user;

import android.view.View;

class BindPhoneClickListener2 implements View.OnClickListener {

	final BindPhoneActivity activity;

	BindPhoneClickListener2(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			// Binding is sent only after validate accepts the form.
			if (activity.validate()) {
				activity.bindPhone();
			}
	}

}
