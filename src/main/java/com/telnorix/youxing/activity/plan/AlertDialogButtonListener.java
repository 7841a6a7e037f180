/*
 * Handles the two buttons of the plan reminder dialog: positive opens the detail screen for the
 * stored plan id, negative hands control back to the alert activity.
 */
package com.telnorix.youxing.activity.plan;

/**
 * 计划提醒对话框按钮监听
 * 
 */
class AlertDialogButtonListener implements PlanAlterDialogFragment.OnButtonClickListener{
	final PlanAlertActivity activity;
	private final int planId;
	
	AlertDialogButtonListener(final PlanAlertActivity alertActivity, final int iPlanId){
		activity = alertActivity;
		planId = iPlanId;
	}

	@Override
	public void onPositiveClick() {
		PlanDetailActivity.launch(activity, planId);
	}

	@Override
	public void onNegativeClick() {
		activity.handlerBack();
	}
}
