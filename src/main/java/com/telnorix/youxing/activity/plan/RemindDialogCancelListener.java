/*
 * Closes the reminder-time picker on the plan edit screen without reading the wheels, so the
 * reminder time already set stays unchanged.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 取消修改计划提醒时间
 * 
 */
class RemindDialogCancelListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	RemindDialogCancelListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.remindDateTimeDialog.dismiss();
	}
}
