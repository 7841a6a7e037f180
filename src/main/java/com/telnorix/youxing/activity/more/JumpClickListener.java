/*
 * Click listener that passes the activity's mContext and the fixed code 507 to
 * JumpActivity.jumpActivity. What the code selects is decided there.
 */
package com.telnorix.youxing.activity.more;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class JumpClickListener implements View.OnClickListener {
	final AboutActivity activity;

	JumpClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JumpActivity.jumpActivity(activity.mContext, 507);
	}

}
