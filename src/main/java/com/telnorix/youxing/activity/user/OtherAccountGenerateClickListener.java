/*
 * Click handler on the account confirmation screen that asks the activity to generate a new
 * account.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class OtherAccountGenerateClickListener implements OnClickListener {
	final OtherAccountConfirmActivity activity;

	OtherAccountGenerateClickListener(OtherAccountConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.generateAccount();
	}
}
