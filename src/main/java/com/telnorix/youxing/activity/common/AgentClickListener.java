/*
 * Click handler for the courier entry on the channel screen; each click opens the courier list
 * using the owning activity's context.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

import com.telnorix.youxing.activity.channel.CourierListActivity;

//进入快递口粮
class AgentClickListener implements View.OnClickListener {
	final ChannelActivity activity;
	AgentClickListener(ChannelActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		CourierListActivity.launch(activity.mContext);
	}

}
