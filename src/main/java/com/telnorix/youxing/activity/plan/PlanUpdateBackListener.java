/*
 * Closes the plan edit screen when its back button is clicked, by finishing the PlanUpdateActivity
 * given at construction.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 关闭计划编辑页面
 * 
 */
class PlanUpdateBackListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	PlanUpdateBackListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
