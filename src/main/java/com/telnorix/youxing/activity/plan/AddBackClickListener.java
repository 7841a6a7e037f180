/*
 * Closes the new-plan screen when its back button is clicked, by finishing the PlanAddActivity
 * given at construction.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 关闭新建计划页面
 * 
 */
class AddBackClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddBackClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
