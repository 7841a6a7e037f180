/*
 * Handles the reply to the coupon list fetch. Both outcomes stop the refresh animation and clear
 * isDataLoading, so another fetch can start. On success the fragment is marked loaded and its list
 * gets a new adapter built from the returned array.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.CollectionCouponListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class CouponListResultListener implements
		OnRequestResultArrayListener {
	final CollectionCouponListFragment fragment;

	CouponListResultListener(CollectionCouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String errorMsg) {
		fragment.prlCouponList.onRefreshComplete();
		fragment.isDataLoading = false;
		// isDataLoaded keeps its earlier value on failure, so a failed pull-down refresh leaves it
		// false.
		ToastUtil.show(fragment.getActivity(), "\u62b1\u6b49\uff0c\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONArray array) {
		fragment.prlCouponList.onRefreshComplete();

		fragment.isDataLoading = false;
		fragment.isDataLoaded = true;

		// A null array only shows a toast; the code below still runs and builds the adapter from
		// that null array.
		if (array == null)
			ToastUtil.show(fragment.getActivity(), "\u6682\u65e0\u6536\u85cf\u7684\u4f18\u60e0\u5238\uff01");

		// The adapter is replaced on every success rather than appended to, which matches the
		// unpaged reload in CouponListRefreshListener.
		fragment.couponListAdapter = new CollectionCouponListAdapter(fragment
				.getActivity(), array);
		fragment.lvCouponList.setAdapter(fragment.couponListAdapter);
	}
}
