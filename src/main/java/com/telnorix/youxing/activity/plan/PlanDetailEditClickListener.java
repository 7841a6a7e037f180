/*
 * Opens the edit screen with the current plan as a JSON string and the matched style name, and
 * waits for its result under request code 0x02.
 */
package com.telnorix.youxing.activity.plan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PlanDetailEditClickListener implements OnClickListener {

	final PlanDetailActivity activity;
	
	PlanDetailEditClickListener(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Before the plan reply arrives there is nothing to edit.
		if (activity.planDetail == null) {
			return;
		}
		Intent intent = new Intent(activity.mContext, PlanUpdateActivity.class);
		intent.putExtra("planDetail", activity.planDetail.toString());
		intent.putExtra("styleName", activity.styleName);
		activity.startActivityForResult(intent, 0x02);
	}
	
}
