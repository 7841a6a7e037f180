/*
 * Sends the title back button through handleBack, so pending edits are reported just as the back
 * key reports them.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

class PlanDetailBackClickListener implements OnClickListener {

	final PlanDetailActivity activity;
	
	PlanDetailBackClickListener(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleBack();
	}
	
}
