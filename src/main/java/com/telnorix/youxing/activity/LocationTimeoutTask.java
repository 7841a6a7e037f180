package com.telnorix.youxing.activity;

import java.util.TimerTask;

/**
 * Polls for a location fix. It gives up after 10 ticks, or reports success once count differs from
 * its value at start.
 */
class LocationTimeoutTask extends TimerTask {
	private final int startCount;
	final a_map_navigation_activity activity;

	LocationTimeoutTask(a_map_navigation_activity a_map_navigation_activity1, int i) {
		activity = a_map_navigation_activity1;
		startCount = i;
	}

	@Override
	public void run() {
		a_map_navigation_activity.timer_count = 1 + a_map_navigation_activity.timer_count;
		if (a_map_navigation_activity.timer_count >= 10 && startCount == a_map_navigation_activity.count) {
			activity.han.sendEmptyMessage(2);
			a_map_navigation_activity.timer_count = 0;
			cancel();
			activity.t.cancel();
		}
		// Runs on the same tick as the timeout check; a tenth tick with a changed count sends
		// only 1.
		if (startCount != a_map_navigation_activity.count) {
			a_map_navigation_activity.timer_count = 0;
			activity.han.sendEmptyMessage(1);
			cancel();
			activity.t.cancel();
		}
	}
}
