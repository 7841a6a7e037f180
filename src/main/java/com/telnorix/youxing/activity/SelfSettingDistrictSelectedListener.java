/*
 * Refreshes the self-setting activity's business districts each time a district is selected in the
 * list.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

class SelfSettingDistrictSelectedListener implements AdapterView.OnItemSelectedListener {

	final d_selfsetting_activity activity;

	SelfSettingDistrictSelectedListener(d_selfsetting_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The selected position goes through unchanged, along with the activity's own
		// business_district field.
		activity.refreshBusinessDistrict(activity.business_district, position);
	}

	/**
	 * Nothing happens here, so the last refresh stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
