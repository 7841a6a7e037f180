/*
 * Callback for the coupon-favourites request: it ends the pull-to-refresh indicator when
 * showLoading was set, then either reports failure or an empty result, or stores the array as
 * couponList and attaches a new FavouriteAdapter.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

/**
 * 获取优惠券收藏列表的结果监听器
 * 
 */
class FavouriteListRequestListener implements OnRequestResultArrayListener {

	final d_myfavorite_activity activity;

	private final boolean showLoading;

	FavouriteListRequestListener(d_myfavorite_activity activity,
			boolean showLoading) {
		this.activity = activity;
		this.showLoading = showLoading;
	}

	@Override
	public void requestFailure(String errorMessage) {
		// onRefreshComplete is called only when the listener was built with showLoading true; the
		// same holds on success.
		if (showLoading) {
			activity.favoriteList.onRefreshComplete();
		}
		ToastUtil.show(activity.mContext, "抱歉，获取数据失败，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray result) {
		if (showLoading) {
			activity.favoriteList.onRefreshComplete();
		}
		if (result == null) {
			ToastUtil.show(activity.mContext, "暂无收藏的优惠券！");
		} else {
			// A fresh adapter is built and set on each success, not a notify on the old one.
			activity.couponList = result;
			activity.favouriteAdapter = activity.new FavouriteAdapter(
					activity, activity.favoriteList);
			activity.favoriteList.setAdapter(activity.favouriteAdapter);
		}
	}

}
