/*
 * Opens the group-dinner screen for a restaurant row. It packs the title and the description as
 * name and address, and adds the contact object under "images" only when it is not null.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;

import com.telnorix.model.PlanBean;

class GroupDinnerClickListener implements View.OnClickListener {
	final RestaurantListAdapter adapter;

	private final PlanBean restaurant;

	GroupDinnerClickListener(RestaurantListAdapter adapter, PlanBean restaurant) {
		this.adapter = adapter;

		this.restaurant = restaurant;
	}

	@Override
	public void onClick(View v) {
		String name = restaurant.title;
		String description = restaurant.description;
		Bundle bundle = new Bundle();
		if (restaurant.contact != null)
			bundle.putSerializable("images", restaurant.contact);
		bundle.putString("groupdinnerhotelname", name);
		bundle.putString("groupdinnerhoteladdress", description);
		// The receiving screen must tolerate a missing "images" entry, because it is absent
		// whenever contact is null.
		a_chihuo_groupdinner_activity.launch(adapter.activity.mContext, bundle);
	}
}
