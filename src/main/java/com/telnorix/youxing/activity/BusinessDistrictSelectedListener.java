/*
 * Forwards each spinner selection to the filter activity by passing its business_district field
 * and the picked position to refreshBusinessDistrict; clearing the selection does nothing.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

class BusinessDistrictSelectedListener implements
		AdapterView.OnItemSelectedListener {
	
	final c_search_filter_activity filterActivity;
	BusinessDistrictSelectedListener(c_search_filter_activity filterActivity){
		this.filterActivity=filterActivity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		filterActivity.refreshBusinessDistrict(filterActivity.business_district,position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
