/*
 * Opens the share dialog on click, but only once the restaurant detail has been loaded into
 * current_restaurant. Clicks before that are ignored.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class OtherDetailShareClickListener implements  View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;


	OtherDetailShareClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.current_restaurant!=null){
			activity.popShareDialog();
		}
	}
}
