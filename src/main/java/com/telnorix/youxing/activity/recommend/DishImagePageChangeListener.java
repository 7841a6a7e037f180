/*
 * Updates the dish title in the dish image gallery whenever a page is selected, and ignores scroll
 * callbacks.
 */
package com.telnorix.youxing.activity.recommend;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import org.json.JSONObject;

class DishImagePageChangeListener implements OnPageChangeListener {
	final DishImageGalleryActivity activity;

	DishImagePageChangeListener(DishImageGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		JSONObject data = activity.touchImageAdapter.getDish(index);
		// Titles count from one, so selecting page 2 of a dish named "X" shows "3.X", and a dish
		// without a name shows "3.".
		activity.tvDishTitle.setText((index + 1)	+ "." 
		+ data.optString("name"));
	}

}
