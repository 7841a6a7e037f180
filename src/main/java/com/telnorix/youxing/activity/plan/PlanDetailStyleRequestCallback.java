/*
 * Handles the category list fetched for the plan detail screen: the childs array of the entry
 * named 就餐主题 is stored in the activity's styleData, then either a fallback label is shown or the
 * activity builds the restaurant style display.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取就餐主题回调（计划详情）
 * 
 */
class PlanDetailStyleRequestCallback implements OnRequestResultArrayListener{
	final PlanDetailActivity activity;
	
	PlanDetailStyleRequestCallback(final PlanDetailActivity detailActivity){
		activity = detailActivity;
	}

	@Override
	public void requestFailure(String err) {
		ToastUtil.show(activity.mContext, "获取就餐主题出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray result) {
		// There is no break, so if several entries share that name the last one's children win.
		for (int n = 0; n < result.length(); n++) {
			JSONObject nObject = result.optJSONObject(n);
			if ("就餐主题".equals(nObject.optString("name", ""))) {
				activity.styleData = nObject.optJSONArray("childs");
			}
		}
		if (activity.styleData == null) {
			activity.restaurantStyleText.setText("未知餐厅类型");
		} else {
			activity.initRestaurantStyle();
		}				
	}

}
