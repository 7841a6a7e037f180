/*
 * Toggles a restaurant row's favourite state. It reads the row's enabled flag and calls the
 * activity's addLove or cancelLove with the row position that was bound when the view was drawn.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.model.PlanBean;

class FavoriteClickListener implements View.OnClickListener {
	final RestaurantListAdapter adapter;

	private final PlanBean restaurant;

	private final int position;

	FavoriteClickListener(RestaurantListAdapter adapter, PlanBean restaurant,
			int position) {
		this.adapter = adapter;
		this.restaurant = restaurant;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Decided from the flag at click time. The favourite tasks flip it only after the server
		// replies, so a second tap before that repeats the same request.
		if (!restaurant.enabled)
			adapter.activity.addLove(position, restaurant);
		else
			adapter.activity.cancelLove(position, restaurant);
	}
}
