/*
 * Click handler that only forwards the tap to the review activity, whose getIphoneDatePicker opens
 * the date picker.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

	final b_channel_program_review_activity activity;

	DatePickerClickListener(b_channel_program_review_activity b_channel_program_review_activity) {
		this.activity = b_channel_program_review_activity;
	}

	@Override
	public void onClick(View v) {
		activity.getIphoneDatePicker();
	}
}
