/*
 * Receives one page of coupon results. On both outcomes it clears the loading flag and the refresh
 * spinner, and on success it either builds the list adapter or appends to it.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.adapter.user.GroupBuyCouponListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListRequestListener implements OnRequestResultObjectListener {
	final MyGroupBuyCouponActivity activity;

	CouponListRequestListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		activity.isDataLoading = false;
		activity.prlCouponList.onRefreshComplete();
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		JSONArray ja = result.optJSONArray("results");
		activity.isDataLoading = false;
		activity.prlCouponList.onRefreshComplete();
		// totalRecord drives the pull-up paging check; optInt gives 0 when total is absent.
		activity.totalRecord = result.optInt("total");
		// A null adapter means the list was reset by the first load, a pull-down or a type change,
		// so a fresh adapter replaces the list; otherwise the page is appended.
		if (activity.groupBuyCouponListAdapter == null) {
			activity.groupBuyCouponListAdapter = new GroupBuyCouponListAdapter(activity.mContext, ja);
			activity.lvCouponList.setAdapter(activity.groupBuyCouponListAdapter);
		} else {
			activity.groupBuyCouponListAdapter.appendData(ja);
		}
	}
}
