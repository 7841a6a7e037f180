/*
 * Redraws the gameplay screen's elapsed-time label from userStartTimer using Utils.getTime.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

import com.telnorix.youxing.util.Utils;

class GameTimeHandler extends Handler {

	final b_channel_gameplay_activity activity;

	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so the label
	 * update runs there.
	 */
	GameTimeHandler(b_channel_gameplay_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message content is ignored, so every message triggers a refresh.
		String time = Utils.getTime(activity.userStartTimer);
		activity.gameTime.setText("用时：" + time);
	}
}
