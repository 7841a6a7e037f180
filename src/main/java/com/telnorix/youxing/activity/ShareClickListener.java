/*
 * Hands a restaurant row's share button press to the activity's showShareDialog, which receives
 * the bound PlanBean.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.model.PlanBean;

class ShareClickListener implements View.OnClickListener {
	final RestaurantListAdapter adapter;

	private final PlanBean restaurant;

	ShareClickListener(RestaurantListAdapter adapter, PlanBean restaurant) {
		this.adapter = adapter;

		this.restaurant = restaurant;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showShareDialog(restaurant);
	}
}
