package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 关闭计划列表页面
 * 
 */
class MyPlanBackClickListener implements android.view.View.OnClickListener{
	final MyPlanListActivity activity;
	
	MyPlanBackClickListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}
	
	@Override
	public void onClick(View v) {
		// Finishes the list without setting a result for the caller.
		activity.finish();
	}
}
