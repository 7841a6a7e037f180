/*
 * Forwards a click to the detail activity's showShareDialog; the listener holds no state of its
 * own.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final RestaurantDetailActivity activity;

	ShareClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showShareDialog();
	}

}
