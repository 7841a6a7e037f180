/*
 * Click handler that closes the program review detail activity by calling finish on it.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ProgramReviewDetailFinishListener implements View.OnClickListener{

	final b_channel_program_review_detail_activity activity;
	ProgramReviewDetailFinishListener(b_channel_program_review_detail_activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
