package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.tools.LocationManager.LocationResultListener;

class RecommendLocationCallback implements LocationResultListener {

	final d_recommend_activity activity;

	RecommendLocationCallback(d_recommend_activity activity) {
		this.activity = activity;
	}

	@Override
	public void locationResult(Location location) {
		activity.stopProgressDialog();
		// No fix: the text is cleared and the location found before is kept for the submission.
		// The locate icon shows which of the two happened last.
		if (location == null) {
			activity.showToast("定位失败，请重新定位...");
			activity.editRemmendLocation.setText("");
			activity.remmendLocationIcon.setBackgroundResource(R.drawable.icon_remmend_position_no);
			return;
		}
		activity.remmendLocationIcon.setBackgroundResource(R.drawable.icon_remmend_position);
		activity.location = location;
		activity.editRemmendLocation.setText(location.getAddress());
	}

}
