/*
 * Dismiss listener that reloads the current date's program only while the shared B_OPEN_COUNT flag
 * is not 1, setting the flag first so later dismissals skip it.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

import com.telnorix.youxing.constants.Constants;

class ProgramReviewDismissListener implements DialogInterface.OnDismissListener {


	final b_channel_program_review_activity activity;
	ProgramReviewDismissListener(b_channel_program_review_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (Constants.B_OPEN_COUNT != 1) {
			Constants.B_OPEN_COUNT = 1;
			activity.getCurrentProgram(activity.current_date);
		}
	}
}
