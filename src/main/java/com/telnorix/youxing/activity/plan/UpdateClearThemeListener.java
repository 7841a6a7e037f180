/*
 * Empties the plan theme text field on the plan edit screen when clicked; no other field is
 * changed.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 清空计划主题
 * 
 */
class UpdateClearThemeListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	UpdateClearThemeListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.planThemeText.setText("");
	}
}
