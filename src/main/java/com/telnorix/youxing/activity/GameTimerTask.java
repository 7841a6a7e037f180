/*
 * TimerTask that sends an empty message 0 to the gameplay activity's myHandler on each run, which
 * hands the tick to the handler's thread.
 */
package com.telnorix.youxing.activity;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {

	final b_channel_gameplay_activity activity;

	GameTimerTask(b_channel_gameplay_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.myHandler.sendEmptyMessage(0);
	}

};
