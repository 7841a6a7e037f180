/*
 * Confirms a plan deletion: closes the dialog, then asks the plan list activity to delete using
 * the plan id and list position captured when the dialog was built.
 */
package com.telnorix.youxing.activity.plan;

import android.content.DialogInterface;

/**
 * 确认删除计划
 * 
 */
class DeletePlanConfirmListener  implements DialogInterface.OnClickListener{
	
	final MyPlanListActivity activity;
	private final int planId;
	private final int position;
	
	DeletePlanConfirmListener(final MyPlanListActivity planListActivity, final int iPlanId, final int iPosition){
		activity = planListActivity;
		planId = iPlanId;
		position = iPosition;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.deletePlan(planId, position);
	}
}
