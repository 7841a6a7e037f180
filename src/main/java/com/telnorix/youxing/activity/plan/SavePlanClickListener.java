/*
 * Saves the new plan on click, but only after the activity's validatePlan check passes; a failed
 * check sends nothing.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 保存新建计划
 * 
 */
class SavePlanClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	SavePlanClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validatePlan()) {
			activity.savePlan();
		}
	}
}
