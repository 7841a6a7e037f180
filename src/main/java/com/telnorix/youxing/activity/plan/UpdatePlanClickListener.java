/*
 * Sends the edited plan on click, but only once the edit screen's validatePlan check passes; a
 * failed check sends no update.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 保存计划编辑
 * 
 */
class UpdatePlanClickListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	UpdatePlanClickListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validatePlan()) {
			activity.updatePlan();
		}
	}

}
