/*
 * Turns the repeat reminder on for the new plan, which makes the alarm set after saving repeat,
 * and recolors the enable button gold and the disable button grey.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.R;
import android.view.View;

/**
 * 开启反复提醒
 * 
 */
class AddDittoEnableClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddDittoEnableClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		// When the reminder is already on, nothing is repainted.
		if (!activity.dittoEnable) {
			activity.dittoEnable = true;
		    activity.dittoEnableButton.setBackgroundColor(activity.getResources().getColor(R.color.gold));
		    activity.dittoDisableButton.setBackgroundColor(activity.getResources().getColor(R.color.grey2));
		}
	}
}
