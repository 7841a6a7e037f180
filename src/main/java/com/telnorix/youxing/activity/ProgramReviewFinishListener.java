/*
 * Click handler that closes the program review activity by calling finish on it.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ProgramReviewFinishListener implements View.OnClickListener {

	final b_channel_program_review_activity activity;
	ProgramReviewFinishListener(b_channel_program_review_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
