/*
 * Receives the result of the dish list request for the dish list screen. A failure shows a
 * try-later toast, and a success stores the array and builds a new grid adapter from it.
 */
package com.telnorix.youxing.activity.recommend;

import com.telnorix.youxing.adapter.DishListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class DishListRequestListener implements OnRequestResultArrayListener {
	final DishListActivity activity;

	DishListRequestListener(DishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String msg) {
		ToastUtil.show(activity.mContext, "获取数据失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray array) {
		// The array is kept on the activity because DishItemClickListener reads recommendFoods to
		// open the gallery.
		activity.recommendFoods = array;
		activity.dishListAdapter = new DishListAdapter(activity.mContext, array, activity.mMetric);
		activity.gvDish.setAdapter(activity.dishListAdapter);
	}

}
