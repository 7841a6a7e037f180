/*
 * Register button: register runs only when the activity's validate returns true; otherwise nothing
 * is sent.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			if (activity.validate()) {
				activity.register();
			}
	}

}
