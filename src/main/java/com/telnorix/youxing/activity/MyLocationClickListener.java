/*
 * Click listener on the map navigation screen whose only action is to call the activity's
 * getMyLocation method.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class MyLocationClickListener implements View.OnClickListener {
	final a_map_navigation_activity activity;

	MyLocationClickListener(a_map_navigation_activity a_map_navigation_activity1) {
		activity = a_map_navigation_activity1;
	}

	@Override
	public void onClick(View view) {
		activity.getMyLocation();
	}
}
