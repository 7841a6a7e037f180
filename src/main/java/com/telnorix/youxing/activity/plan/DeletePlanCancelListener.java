/*
 * Dismisses the delete-confirmation dialog shown on the plan list, leaving the plan and the list
 * untouched.
 */
package com.telnorix.youxing.activity.plan;

import android.content.DialogInterface;

/**
 * 取消删除计划
 * 
 */
class DeletePlanCancelListener implements DialogInterface.OnClickListener{
	
	final MyPlanListActivity activity;
	
	DeletePlanCancelListener(final MyPlanListActivity planListActivity){
		activity = planListActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
