/*
 * Closes the plan-time picker dialog on the new-plan screen without reading the wheels, so the
 * plan time already confirmed stays as it was.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 取消新建计划时间
 * 
 */
class AddComplyTimeCancelListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddComplyTimeCancelListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.complyDateTimeDialog.dismiss();
	}
}
