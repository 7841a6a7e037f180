/*
 * Opens the reminder-time picker dialog on the new-plan screen; a separate confirm listener checks
 * the picked value against the plan time.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 新建计划的提醒时间
 * 
 */
class AddRemindTimeClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddRemindTimeClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.remindDateTimeDialog.show();
	}
}
