/*
 * Receives the server reply to a coupon-favourite cancellation; on returnCode 0 it drops the entry
 * at couponPosition from couponList and refreshes the adapter, otherwise it shows a failure toast.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取消收藏的结果监听器
 * 
 */
class CancelFavouriteResultListener implements OnRequestResultObjectListener {

	final d_myfavorite_activity activity;

	private final int couponPosition;

	CancelFavouriteResultListener(d_myfavorite_activity activity,
			int couponPosition) {
		this.activity = activity;
		this.couponPosition = couponPosition;
	}

	@Override
	public void requestFailure(String errorMessage) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		// optInt gives 0 when returnCode is absent, so a reply without that key is treated as
		// success.
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			// The list is rebuilt by copying every element except couponPosition; for example,
			// length 3 and position 1 keeps elements 0 and 2.
			JSONArray tempArray = new JSONArray();
			for (int i = 0; i < activity.couponList.length(); i++) {
				if (i != couponPosition) {
					tempArray.put(activity.couponList.optJSONObject(i));
				}
			}
			activity.couponList = tempArray;
			activity.favouriteAdapter.notifyDataSetChanged();
			ToastUtil.show(activity.mContext, "取消优惠券收藏成功！");
		} else {
			ToastUtil.show(activity.mContext, "取消优惠券收藏失败，稍后再试！");
		}
	}

}
