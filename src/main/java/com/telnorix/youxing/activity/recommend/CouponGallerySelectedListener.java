/*
 * Keeps the restaurant page's coupon page indicator in step with the coupon gallery, so each newly
 * selected position becomes the indicator's selected index.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

import com.telnorix.youxing.widget.ecogallery.EcoGalleryAdapterView;
import com.telnorix.youxing.widget.ecogallery.EcoGalleryAdapterView.OnItemSelectedListener;

class CouponGallerySelectedListener implements OnItemSelectedListener {
	final RestaurantDetailActivity activity;

	CouponGallerySelectedListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
		activity.pivCoupons.setSelectedIndex(position);
	}

	/**
	 * Losing the selection leaves the indicator on the last index it was given.
	 */
	@Override
	public void onNothingSelected(EcoGalleryAdapterView<?> parent) {
	}

}
