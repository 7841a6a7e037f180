package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.R;
import android.view.View;

/**
 * 关闭反复提醒
 * 
 */
class AddDittoDisableClickListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddDittoDisableClickListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		// Mirror of AddDittoEnableClickListener: acts only when enabled and swaps the button colors
		// back.
		if (activity.dittoEnable) {
			activity.dittoEnable = false;
		    activity.dittoEnableButton.setBackgroundColor(activity.getResources().getColor(R.color.grey2));
		    activity.dittoDisableButton.setBackgroundColor(activity.getResources().getColor(R.color.gold));
		}        
	}
}
