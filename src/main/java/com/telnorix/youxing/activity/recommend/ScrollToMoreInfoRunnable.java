/*
 * Smoothly scrolls the restaurant page to twice the screen height; the scroll view stops at its
 * bottom on shorter content.
 */
package com.telnorix.youxing.activity.recommend;

class ScrollToMoreInfoRunnable implements Runnable {
	final MoreInfoToggleClickListener listener;

	ScrollToMoreInfoRunnable(MoreInfoToggleClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		int off = listener.activity.mScreenHeight * 2;
		listener.activity.svMain.smoothScrollTo(0, off);
	}

}
