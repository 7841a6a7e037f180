/*
 * Refreshes the like-count label from current_lovecount when message 1 arrives. Both favorite
 * callbacks update the count before posting that message.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

class LoveCountHandler extends Handler {
	final a_chihuo_otherdetail_activity activity;

	LoveCountHandler(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			activity.lovecount.setText(String
					.valueOf(activity.current_lovecount));
		}
	}
}
