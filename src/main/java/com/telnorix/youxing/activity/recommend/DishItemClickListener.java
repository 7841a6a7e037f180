/*
 * Opens the dish image gallery from the dish grid. It passes the dish array the list loaded and
 * the position that was tapped.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class DishItemClickListener implements OnItemClickListener {
	final DishListActivity activity;

	DishItemClickListener(DishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DishImageGalleryActivity.launch(activity.mContext, activity.recommendFoods, position);
	}

}
