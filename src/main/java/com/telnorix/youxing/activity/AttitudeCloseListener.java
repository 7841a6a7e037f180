/*
 * Closes the attitude screen: a click on any view this listener is attached to calls finish() on
 * the held activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class AttitudeCloseListener implements View.OnClickListener{

	final e_attitude_activity activity;
	AttitudeCloseListener(e_attitude_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
