/*
 * Reload button handler: each click calls the restaurant screen's getRestaurantDetail again.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadClickListener implements  OnClickListener{
	final RestaurantDetailActivity activity;
	ReloadClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.getRestaurantDetail();
	}

}
