/*
 * Turns the update screen's repeat flag off and swaps the colours of the two repeat buttons. The
 * flag later picks a one-shot alarm instead of a repeating one.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.R;

class DittoDisableClickListener implements OnClickListener {
	
	final PlanUpdateActivity activity;
	
	DittoDisableClickListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Tapping again while the flag is already off changes nothing.
		if (activity.dittoEnable) {
			activity.dittoEnable = false;
			
			activity.dittoEnableButton.setBackgroundColor(
					activity.getResources().getColor(R.color.app_bg_step));
			activity.dittoDisableButton.setBackgroundColor(
					activity.getResources().getColor(R.color.app_bg));
		}
	}

}
