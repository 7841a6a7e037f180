/*
 * Opens the restaurant detail screen for a tapped nearby entry. The list position indexes
 * activity.nearby, so that list must match the adapter's rows in order and size.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

class NearbyItemClickListener implements AdapterView.OnItemClickListener {
	final a_chihuo_otherdetail_activity activity;

	NearbyItemClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RestaurantDetailActivity.launch(activity.mContext,
				activity.nearby.get(position).code);
	}
}
