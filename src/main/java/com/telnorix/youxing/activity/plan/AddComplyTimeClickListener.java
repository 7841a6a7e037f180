/*
 * Opens the plan-time picker dialog on the new-plan screen; this listener only shows the dialog,
 * and a separate confirm listener reads the wheels and applies the value.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 新建计划的计划时间
 * 
 */
class AddComplyTimeClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddComplyTimeClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.complyDateTimeDialog.show();
	}
}
