/*
 * Click handler for the drama review entry; it asks JumpActivity to navigate with code 202 from
 * the owning activity's context.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

// 进入广播剧点评
class ReviewClickListener implements View.OnClickListener {

	final ChannelActivity activity;

	ReviewClickListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JumpActivity.jumpActivity(activity.mContext, 202);
	}

}
