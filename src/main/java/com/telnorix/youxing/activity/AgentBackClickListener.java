/*
 * Click listener for the agent screen's back button; it closes the screen by calling finish on the
 * held activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class AgentBackClickListener implements View.OnClickListener {
	final b_channel_agent_activity activity;

	AgentBackClickListener(b_channel_agent_activity b_channel_agent_activity1) {
		activity = b_channel_agent_activity1;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
