/*
 * Toggles the restaurant's favorite state on click: when the activity's isFav is 1 it calls
 * cancelLove, and for any other value it calls addLove.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

	final RestaurantDetailActivity activity;

	FavoriteClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFav == 1) {
			activity.cancelLove();
		} else {
			activity.addLove();
		}
	}

}
