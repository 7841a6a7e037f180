/*
 * Runs on a Timer thread once an interstitial's close timeout elapses. It cancels that adapter's
 * close timer and reports the interstitial as closed.
 */
package com.telnorix.youxing.adp;

import com.telnorix.youxing.util.L;

import java.util.TimerTask;

final class CloseTimeoutTask extends TimerTask {
	private YouxingInterstitialCustomEventPlatformAdapter adapter;

	CloseTimeoutTask(YouxingInterstitialCustomEventPlatformAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform colseedTimeOut");
		adapter.cancelCloseTimer();
		adapter.sendInterstitialCloseed(false);
	}
}
