/*
 * Opens the detail view for a restaurant row. It first reports the restaurant's count field as its
 * id to navigationEvent, then passes type "C" and the whole PlanBean to JumpActivity with request
 * code 110.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;

import com.telnorix.model.PlanBean;

class RestaurantDetailClickListener implements View.OnClickListener {
	final RestaurantListAdapter adapter;

	private final PlanBean restaurant;

	RestaurantDetailClickListener(RestaurantListAdapter adapter, PlanBean restaurant) {
		this.adapter = adapter;

		this.restaurant = restaurant;
	}

	@Override
	public void onClick(View v) {
		int restaurant_id = restaurant.count;
		adapter.activity.navigationEvent(restaurant_id);

		Bundle bundle = new Bundle();
		bundle.putString("type", "C");
		// The whole bean is passed as a Serializable, so PlanBean and everything it references
		// must be serializable.
		bundle.putSerializable("restaurant", restaurant);

		JumpActivity.jumpActivity(adapter.activity, 110, bundle);
	}
}
