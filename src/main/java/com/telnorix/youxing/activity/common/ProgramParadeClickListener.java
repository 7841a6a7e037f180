/*
 * Click handler for the program parade entry; each click opens ProgramParadeActivity using the
 * context of the owning ChannelActivity.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

import com.telnorix.youxing.activity.channel.ProgramParadeActivity;

// 点击进入节目巡游
class ProgramParadeClickListener implements View.OnClickListener {
	final ChannelActivity activity;

	ProgramParadeClickListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProgramParadeActivity.launch(activity.mContext);
	}

}
