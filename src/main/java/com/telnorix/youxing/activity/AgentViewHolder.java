/*
 * Holds the views of one agent_item row so AgentInfoAdapter can rebind a recycled row without
 * repeating findViewById lookups; the adapter fills these fields.
 */
package com.telnorix.youxing.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AgentViewHolder {
	TextView addressView;
	TextView nameView;
	LinearLayout container;
	TextView priceView;
	TextView scoreView;
	TextView statusView;
	ImageView imageView;
	TextView titleView;
	final b_channel_agent_activity activity;

	AgentViewHolder(b_channel_agent_activity b_channel_agent_activity1) {
		activity = b_channel_agent_activity1;
	}
}
