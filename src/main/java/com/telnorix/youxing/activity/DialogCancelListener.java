/*
 * Click handler that only cancels the dialog it was given, leaving the review activity's date,
 * calendar and program untouched.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final b_channel_program_review_activity activity;
	private final Dialog dialog;
	DialogCancelListener(b_channel_program_review_activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
