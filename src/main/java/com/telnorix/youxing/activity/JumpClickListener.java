/*
 * On click, builds a bundle holding type "A" and the currently loaded restaurant. It passes that
 * bundle, the detail screen's context and the value 110 to JumpActivity.jumpActivity.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.View;

class JumpClickListener  implements View.OnClickListener {
	final a_chihuo_otherdetail_activity activity;

	JumpClickListener(a_chihuo_otherdetail_activity a_chihuo_otherdetail_activity) {
		super();
		this.activity = a_chihuo_otherdetail_activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("type", "A");
		bundle.putSerializable("restaurant", activity.current_restaurant);
		JumpActivity.jumpActivity(activity.mContext, 110, bundle);
	}
}
