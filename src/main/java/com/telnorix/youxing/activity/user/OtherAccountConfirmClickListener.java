/*
 * The confirm button opens the account-binding screen for a result, passing this activity's
 * uniqueCode and type along with 1.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class OtherAccountConfirmClickListener implements View.OnClickListener {

	final OtherAccountConfirmActivity activity;

	OtherAccountConfirmClickListener(OtherAccountConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OtherAccountBindActivity.launchForResult(activity, activity.uniqueCode, activity.type, 1);
	}

}
