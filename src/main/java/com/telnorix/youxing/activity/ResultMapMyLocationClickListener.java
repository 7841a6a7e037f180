/*
 * Starts a fresh location lookup when the my-location control is tapped.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ResultMapMyLocationClickListener implements View.OnClickListener {
	final c_search_resultmap_activity activity;

	ResultMapMyLocationClickListener(c_search_resultmap_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		activity.getMyLocation();
	}
}
