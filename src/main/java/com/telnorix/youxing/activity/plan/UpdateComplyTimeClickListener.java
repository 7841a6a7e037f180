/*
 * Opens the plan-time picker dialog on the plan edit screen; this listener only shows the dialog
 * and reads nothing.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 修改计划执行时间
 * 
 */
class UpdateComplyTimeClickListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	UpdateComplyTimeClickListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.complyDateTimeDialog.show();
	}
}
