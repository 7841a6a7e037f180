/*
 * Turns the update screen's repeat flag on and swaps the colours of the two repeat buttons, so the
 * enable button gets app_bg and the disable button gets app_bg_step.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.R;

class DittoEnableClickListener implements OnClickListener {
	
	final PlanUpdateActivity activity;
	
	DittoEnableClickListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Tapping again while the flag is already on does nothing.
		if (!activity.dittoEnable) {
			activity.dittoEnable = true;
			
			activity.dittoEnableButton.setBackgroundColor(
					activity.getResources().getColor(R.color.app_bg));
			activity.dittoDisableButton.setBackgroundColor(
					activity.getResources().getColor(R.color.app_bg_step));
		}
	}

}
