/*
 * Opens the full dish list for the current restaurant when any row of its list is tapped. The
 * tapped position and row id are ignored.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RestaurantDishListClickListener implements OnItemClickListener {
	final RestaurantDetailActivity activity;

	RestaurantDishListClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		DishListActivity.launch(activity.mContext, activity.restaurantId);
	}

}
