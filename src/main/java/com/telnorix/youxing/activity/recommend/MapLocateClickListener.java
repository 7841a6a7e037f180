/*
 * Click handler that asks the restaurant map screen for a new location fix, with the boolean
 * argument set to true.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

class MapLocateClickListener implements OnClickListener {
	final RestaurantDetailMapActivity activity;

	MapLocateClickListener(RestaurantDetailMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.requestLocation(true);
	}

}
