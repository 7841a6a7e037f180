/*
 * Closes the completion-time picker dialog when its cancel button is tapped, leaving the stored
 * completion time and its text unchanged.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

class ComplyCancelClickListener implements OnClickListener {
	
	final PlanUpdateActivity activity;
	
	ComplyCancelClickListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.complyDateTimeDialog.dismiss();
	}

}
