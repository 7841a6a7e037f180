/*
 * Timer task whose run only forwards to the held adapter's requestTimeOut callback.
 */
package com.telnorix.youxing.adp;

import java.util.TimerTask;

final class RequestTimeOutTask extends TimerTask {
	private YouxingAdapter adapter;

	RequestTimeOutTask(YouxingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.requestTimeOut();
	}
}
