/*
 * Handles the coupon list request. Both outcomes first end the pull-to-refresh spinner; success
 * also stores the server's record total for paging and shows the returned rows.
 */
package com.telnorix.youxing.activity.coupon;

import com.telnorix.youxing.adapter.CouponListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class CouponResultListener implements OnRequestResultArrayListener1 {
	final CouponListActivity activity;
	CouponResultListener(CouponListActivity couponlistactivity) {
		activity = couponlistactivity;
	}

	@Override
	public void requestFailure(String s) {
		activity.plvCoupon.onRefreshComplete();
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONArray array, int totalRecord) {
		activity.plvCoupon.onRefreshComplete();
		activity.totalRecord = totalRecord;
		// A null adapter marks a first page, either at startup or after a pull-down refresh, so a
		// new adapter replaces the list; otherwise the page's rows are appended to the existing
		// one.
		if(activity.couponAdapter == null) {
			activity.couponAdapter = new CouponListAdapter(activity.mContext, array);
			activity.lvCoupon.setAdapter(activity.couponAdapter);
		}else {
			activity.couponAdapter.appendData(array);
		}
	}
	
}
