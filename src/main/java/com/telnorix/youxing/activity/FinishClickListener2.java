package com.telnorix.youxing.activity;

import android.view.View;

/**
 * Closes the detail screen when the view is clicked.
 */
class FinishClickListener2  implements View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;


	FinishClickListener2(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
