/*
 * Receives the restaurant detail response and stores it as current_restaurant. It then copies the
 * is_fav flag, sets the heart button to match and fills the screen through setRestaurantData.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.RestaurantDetail_data;

class RestaurantDetailCallback extends DensityTask {
	final a_chihuo_otherdetail_activity activity;

	RestaurantDetailCallback(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity,
			Context context) {
		super(context);
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	protected void onResult(Object data, int resultCode) {
		// A zero result code or null data leaves the previous restaurant, the favorite flag and
		// the button untouched.
		if (resultCode == 0)
			return;
		RestaurantDetail_data detailDate = (RestaurantDetail_data) data;
		if (detailDate == null)
			return;
		activity.current_restaurant = detailDate;
		activity.is_fav = activity.current_restaurant.is_fav;
		// An is_fav value other than 0 or 1 keeps whatever drawable the button already has.
		if (activity.is_fav == 1) {
			activity.addlove
					.setBackgroundResource(R.drawable.btn_near_loveed_selector);
		} else if (activity.is_fav == 0) {
			activity.addlove
					.setBackgroundResource(R.drawable.btn_near_love_selector);
		}
		activity.setRestaurantData();
	}
}
