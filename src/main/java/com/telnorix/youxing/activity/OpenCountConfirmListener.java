/*
 * Confirm handler that sets the shared static B_OPEN_COUNT flag to 1, closes its dialog and
 * reloads the program for the activity's current_date.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

import com.telnorix.youxing.constants.Constants;

class OpenCountConfirmListener implements View.OnClickListener {


	final b_channel_program_review_activity activity;
	private final Dialog dialog;

	OpenCountConfirmListener(b_channel_program_review_activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Set before dismiss so that a ProgramReviewDismissListener on this dialog sees 1 and
		// skips its own reload, giving one request.
		Constants.B_OPEN_COUNT = 1;
		dialog.dismiss();

		activity.getCurrentProgram(activity.current_date);

	}
}
