/*
 * Opens the reminder date-time picker when the reminder text is tapped. That dialog's confirm and
 * cancel listeners handle what happens next.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

class RemindTimeClickListener implements OnClickListener {

	final PlanUpdateActivity activity;
	
	RemindTimeClickListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.remindDateTimeDialog.show();
	}
	
}
