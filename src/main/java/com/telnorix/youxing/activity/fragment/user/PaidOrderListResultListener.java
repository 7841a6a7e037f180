/*
 * Handles each paid-order page reply. Both outcomes clear isDataLoading and stop the refresh
 * animation. A success stores the total for the refresh listener's paging check, then builds the
 * adapter from the first page or appends later pages to it.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.OrderListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class PaidOrderListResultListener implements OnRequestResultObjectListener {

	final OrderPaidListFragment fragment;

	PaidOrderListResultListener(OrderPaidListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String errorMsg) {
		fragment.isDataLoading = false;
		fragment.prlPaidList.onRefreshComplete();

		ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		fragment.isDataLoading = false;
		fragment.prlPaidList.onRefreshComplete();

		// A missing total becomes 0, which stops further pull-up loads until a later reply
		// supplies a total.
		fragment.totalRecord = joResult.optInt("total", 0);
		// The rows are read from the tuan key; optJSONArray yields null if that key is missing or
		// is not an array.
		JSONArray array = joResult.optJSONArray("tuan");

		// A null adapter means a first load or a pull-down reset, so a new adapter is created and
		// attached; otherwise this page is appended.
		if (fragment.paidListAdapter == null) {
			fragment.paidListAdapter = new OrderListAdapter(fragment
					.getActivity(), array, 1);
			fragment.lvPaidList.setAdapter(fragment.paidListAdapter);
		} else {
			fragment.paidListAdapter.appendData(array);
		}
	}
}
