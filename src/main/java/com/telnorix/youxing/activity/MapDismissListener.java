/*
 * Stops the location polling when the dialog closes. It also zeroes the counters that
 * ResultMapLocationTimeoutTask compares, so the next attempt starts from a clean state.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

/**
 * Cancel the timer once the dialog is closed
 * 
 */
class MapDismissListener implements DialogInterface.OnDismissListener {
	final c_search_resultmap_activity activity;

	MapDismissListener(c_search_resultmap_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.timer.cancel();
		// ResultMapLocationTimeoutTask treats any change in count from its startCount as a
		// location arriving. Resetting count here keeps an old value from leaking into a later
		// attempt.
		activity.count = 0;
		activity.timer_count = 0;
	}
}
