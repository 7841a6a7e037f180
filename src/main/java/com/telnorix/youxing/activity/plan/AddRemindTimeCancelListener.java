/*
 * Closes the reminder-time picker dialog on the new-plan screen without reading the wheels, so any
 * reminder time already confirmed stays unchanged.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 取消新建计划提醒时间
 * 
 */
class AddRemindTimeCancelListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddRemindTimeCancelListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.remindDateTimeDialog.dismiss();
	}
}
