/*
 * Keeps the restaurant image indicator in step with the gallery: each time the gallery selects a
 * position, the same index is set on pivRestaurantImages.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

import com.telnorix.youxing.widget.ecogallery.EcoGalleryAdapterView;

class ImageSelectedListener implements EcoGalleryAdapterView.OnItemSelectedListener {

	final RestaurantDetailActivity activity;

	ImageSelectedListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(EcoGalleryAdapterView<?> parent, View view,
			int position, long id) {
		activity.pivRestaurantImages.setSelectedIndex(position);
	}

	/**
	 * Losing the selection leaves the indicator at its last index.
	 */
	@Override
	public void onNothingSelected(EcoGalleryAdapterView<?> parent) {
	}

}
