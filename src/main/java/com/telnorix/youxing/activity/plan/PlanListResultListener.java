/*
 * Handles each reply of the plan list request for MyPlanListActivity. It always ends the list's
 * refresh state, on failure as well. On success it records the server's total count, then either
 * builds and attaches the adapter from the first reply or appends the new rows to the existing
 * adapter.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.adapter.PlanListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class PlanListResultListener implements OnRequestResultArrayListener1 {

	final MyPlanListActivity activity;
	
	PlanListResultListener(MyPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String error) {
		activity.prlPlanList.onRefreshComplete();
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray data, int totalRecord) {
		activity.prlPlanList.onRefreshComplete();
		activity.totalRecord = totalRecord;
		if (activity.planListAdapter == null) {
			activity.planListAdapter = new PlanListAdapter(activity.mContext, data);
			activity.lvPlanList.setAdapter(activity.planListAdapter);
		} else {
			activity.planListAdapter.appendData(data);
		}
	}
	
}
