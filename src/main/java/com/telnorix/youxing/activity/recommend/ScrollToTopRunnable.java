/*
 * Smoothly scrolls the restaurant page's main scroll view back to the top whenever it runs.
 */
package com.telnorix.youxing.activity.recommend;

class ScrollToTopRunnable implements Runnable {
	final RestaurantDetailActivity activity;

	ScrollToTopRunnable(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.svMain.smoothScrollTo(0, 0);
	}

}
