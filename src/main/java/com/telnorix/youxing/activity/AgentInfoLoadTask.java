/*
 * Background load of a page of agents for b_channel_agent_activity. When the status is non-zero
 * and data came back, it replaces abs, refreshes the adapter and advances current_page; with no
 * data it shows a failure toast.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.AgentInformation_data;

class AgentInfoLoadTask extends DensityTask {
	final b_channel_agent_activity activity;

	AgentInfoLoadTask(b_channel_agent_activity b_channel_agent_activity1, Context context) {
		super(context);
		activity = b_channel_agent_activity1;
	}

	@Override
	protected void onResult(Object obj, int i) {
		if (i != 0) {
			AgentInformation_data agentinformation_data = (AgentInformation_data) obj;
			if (agentinformation_data != null) {
				activity.abs = agentinformation_data.data;
				activity.ma.notifyDataSetChanged();
				activity.current_page = 1 + activity.current_page;
			} else {
				Toast.makeText(activity, "获取数据失败，请稍后再试", 0).show();
			}
		}
	}
}
