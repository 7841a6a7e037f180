/*
 * When the dialog it is attached to is dismissed, calls cancel on the activity's t and resets the
 * static count and timer_count fields to zero.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

class TimerDismissListener implements DialogInterface.OnDismissListener {
	final a_map_navigation_activity activity;

	TimerDismissListener(a_map_navigation_activity a_map_navigation_activity) {
		activity = a_map_navigation_activity;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		activity.t.cancel();
		a_map_navigation_activity.count = 0;
		a_map_navigation_activity.timer_count = 0;
	}
}
