package com.telnorix.youxing.activity;

import android.view.View;

class MyLocationClickListener2 implements View.OnClickListener {
	final c_search_resultmap_activity activity;

	MyLocationClickListener2(c_search_resultmap_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		// A new location lookup starts on every tap.
		activity.getMyLocation();
	}
}
