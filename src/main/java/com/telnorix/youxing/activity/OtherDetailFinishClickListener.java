/*
 * Closes the restaurant detail activity when the attached view is clicked, which returns the user
 * to the previous screen in the back stack.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class OtherDetailFinishClickListener  implements View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;


	OtherDetailFinishClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
