package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.ArticleBean;

class BusinessDistrictIdListener implements
		AdapterView.OnItemSelectedListener {
	
	final c_search_filter_activity filterActivity;
	BusinessDistrictIdListener(c_search_filter_activity filterActivity){
		this.filterActivity=filterActivity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes businessCircles, so the spinner's items must keep its order. The bean's
		// count field is stored as the id.
		ArticleBean bean=(ArticleBean) filterActivity.businessCircles.get(position);
		filterActivity.business_districtID=bean.count;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
