/*
 * Fills the new-plan screen's restaurant style grid from a fetched category list: the childs array
 * of the first entry named 就餐主题 becomes a new TypeGridViewAdapter on the grid. Missing data and a
 * failed request both end in the same error toast.
 */
package com.telnorix.youxing.activity.plan;

import com.telnorix.youxing.adapter.TypeGridViewAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取主题类型回调
 * 
 */
class TypeListRequestCallback implements OnRequestResultArrayListener{
	final PlanAddActivity activity;
	
	TypeListRequestCallback(final PlanAddActivity addActivity){
		activity = addActivity;
	}

	@Override
	public void requestFailure(String err) {
		ToastUtil.show(activity.mContext, "获取就餐主题出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray result) {
		JSONArray style = null;
		for (int n = 0; n < result.length(); n++) {
			JSONObject nObject = result.optJSONObject(n);
			if ("就餐主题".equals(nObject.optString("name", ""))) {
				style = nObject.optJSONArray("childs");
				// Stops at the first match, unlike the detail screen's callback, which keeps
				// scanning.
				break;
			}
		}
		if (style == null) {
			ToastUtil.show(activity.mContext, "获取就餐主题出错，稍后再试！");
		} else {
			activity.typeGridViewAdapter = new TypeGridViewAdapter(activity.mContext, style);
		    activity.restaurantStyleGridView.setAdapter(activity.typeGridViewAdapter);
		}
	}

}
