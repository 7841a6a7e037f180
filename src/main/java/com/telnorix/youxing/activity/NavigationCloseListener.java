/*
 * Click listener on the map navigation screen that closes it by calling finish on the held
 * activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class NavigationCloseListener implements View.OnClickListener {
	final a_map_navigation_activity activity;

	NavigationCloseListener(a_map_navigation_activity a_map_navigation_activity1) {
		activity = a_map_navigation_activity1;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
