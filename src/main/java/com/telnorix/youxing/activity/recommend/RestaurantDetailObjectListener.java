/*
 * Receives the restaurant detail request. On success it stores the JSON, fills the page through
 * initRestaurantDetail, and then swaps the reload button for the content. On failure it does the
 * reverse.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RestaurantDetailObjectListener implements OnRequestResultObjectListener {
	final RestaurantDetailActivity activity;

	RestaurantDetailObjectListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String arg0) {
		// On failure the content is hidden and the reload button is shown.
		activity.btnReload.setVisibility(View.VISIBLE);
		activity.svMain.setVisibility(View.GONE);
		ToastUtil.show(activity.mContext, "获取餐厅信息失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject arg0) {
		// Stored on the activity before initRestaurantDetail is called.
		activity.restaurantDetail = arg0;
		activity.initRestaurantDetail();
		// The content is shown only after initRestaurantDetail has filled it.
		activity.btnReload.setVisibility(View.GONE);
		activity.svMain.setVisibility(View.VISIBLE);
	}

}
