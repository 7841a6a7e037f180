/*
 * Handles each unpaid-order page reply sent by OrderUnpayListFragment.getOrderList. Both outcomes
 * clear isDataLoading, so initData can fetch again, and stop the refresh animation. A success
 * stores the total for paging, then builds the adapter from the first page or appends later pages.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.OrderListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class UnpayOrderListResultListener implements OnRequestResultObjectListener {
	final OrderUnpayListFragment fragment;

	UnpayOrderListResultListener(OrderUnpayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String errorMsg) {
		fragment.isDataLoading = false;
		fragment.prlUnpayList.onRefreshComplete();

		ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		fragment.isDataLoading = false;
		fragment.prlUnpayList.onRefreshComplete();

		// A missing total becomes 0, which blocks further pull-up loads in
		// UnpayOrderListRefreshListener.
		fragment.totalRecord = joResult.optInt("total", 0);
		JSONArray array = joResult.optJSONArray("tuan");

		// A null adapter means a first load or a pull-down reset; a later page is appended to the
		// existing adapter instead.
		if (fragment.unpayListAdapter == null) {
			fragment.unpayListAdapter = new OrderListAdapter(fragment
					.getActivity(), array, 0);
			fragment.lvUnpayList.setAdapter(fragment.unpayListAdapter);
		} else {
			fragment.unpayListAdapter.appendData(array);
		}
	}
}
