/*
 * Click handler for the interactive entry; it asks JumpActivity to navigate with code 205 using
 * the owning activity's context.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

//进入互动乐园
class InteractiveClickListener implements View.OnClickListener {
	final ChannelActivity activity;
	InteractiveClickListener(ChannelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		JumpActivity.jumpActivity(activity.mContext, 205);
	}

}
