/*
 * Opens the restaurant page for the activity's restaurant_id, which is 0 until the details reply
 * supplies a restaurant.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.View;

import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

class RestaurantClickListener implements View.OnClickListener {
	final CouponDetailActivity activity;

	RestaurantClickListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RestaurantDetailActivity.launch(activity.mContext, activity.restaurant_id);
	}
}
