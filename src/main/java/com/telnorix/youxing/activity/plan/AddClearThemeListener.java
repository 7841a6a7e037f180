/*
 * On click, empties the theme text field of the PlanAddActivity it was built with; nothing else on
 * the screen changes.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;

/**
 * 清空新建计划主题
 * 
 */
class AddClearThemeListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddClearThemeListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.planThemeText.setText("");
	}
}
