/*
 * Receives the plan-detail reply. On success it stores the JSON on the activity first, because
 * both fill methods read planDetail, then shows the style and the fields. On failure it only shows
 * a toast.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class PlanDetailResultListener implements OnRequestResultObjectListener {
	
	final PlanDetailActivity activity;
	
	PlanDetailResultListener(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String error) {
		ToastUtil.show(activity.mContext, "获取计划详情失败...");
	}

	@Override
	public void requestSuccess(JSONObject data) {
		activity.planDetail = data;
		activity.initRestaurantStyle();
		activity.initPlanDetail();
	}
	
}
