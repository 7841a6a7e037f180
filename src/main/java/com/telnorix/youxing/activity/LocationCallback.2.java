package com.telnorix.youxing.activity;

import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.tools.LocationManager.LocationResultListener;

class LocationCallback implements LocationResultListener {

	final d_recommend_activity activity;

	LocationCallback(d_recommend_activity activity) {
		this.activity = activity;
	}

	@Override
	public void locationResult(Location location) {
		activity.stopProgressDialog();
		activity.location = location;
		activity.editRemmendLocation.setText(location.getAddress());
	}

}
