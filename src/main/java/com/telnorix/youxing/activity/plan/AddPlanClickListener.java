/*
 * Opens the new-plan screen from the plan list and starts it for a result, so the list learns when
 * a plan was saved.
 */
package com.telnorix.youxing.activity.plan;

import android.content.Intent;
import android.view.View;

/**
 * 添加计划
 * 
 */
class AddPlanClickListener implements android.view.View.OnClickListener{
	
	final MyPlanListActivity activity;
	
	AddPlanClickListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent addIntent = new Intent(activity.mContext, PlanAddActivity.class);
		// On a successful save, the new-plan screen returns RESULT_OK with status true for this
		// request code 1.
		activity.startActivityForResult(addIntent, 1);
	}
}
