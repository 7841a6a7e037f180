/*
 * Polls for a location result, one tick per timer run. After 10 ticks with count unchanged since
 * scheduling, it posts failure code 2 to the handler. Any change to count posts success code 1.
 * Either outcome cancels this task and the whole timer.
 */
package com.telnorix.youxing.activity;

import java.util.TimerTask;

class ResultMapLocationTimeoutTask extends TimerTask {
	final c_search_resultmap_activity activity;
	private final int startCount;

	ResultMapLocationTimeoutTask(c_search_resultmap_activity activity, int startCount) {
		this.activity = activity;
		this.startCount = startCount;
	}

	@Override
	public void run() {
		activity.timer_count++;
		// 计时次数达到10次仍未获取到位置时，通知定位失败
		if (activity.timer_count >= 10 && startCount == activity.count) {
			activity.han.sendEmptyMessage(2);
			activity.timer_count = 0;
			this.cancel();
			activity.timer.cancel();
		}

		// A location arriving is detected only as a change in count, so the code that delivers the
		// location must change count.
		if (startCount != activity.count) {
			activity.timer_count = 0;
			activity.han.sendEmptyMessage(1);
			this.cancel();
			activity.timer.cancel();
		}
	}
}
