/*
 * Pull-to-refresh handler for the plan list; when a user id is set it resets to page 1 and starts
 * a plan worker with THREADTYPE 2.
 */
package com.telnorix.youxing.activity;

import com.telnorix.custom.ui.OnRefreshListener;
import com.telnorix.custom.ui.RefrushListView;

class PlanRefreshListener implements OnRefreshListener {

	final d_myplan_activity activity;

	PlanRefreshListener(d_myplan_activity d_myplan_activity) {
		this.activity = d_myplan_activity;
	}

	@Override
	public void onRefresh(RefrushListView view) {
		if (activity.userid != 0) {
			activity.current_page = 1;
			activity.THREADTYPE = 2;
			activity.new D_Plan_Thread().start();
		}

	}
}
