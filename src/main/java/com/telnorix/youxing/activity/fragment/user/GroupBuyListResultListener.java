/*
 * Handles each group-buy page reply. Both outcomes clear isDataLoading and stop the refresh
 * animation. A success stores the server's total for GroupBuyListRefreshListener's paging check,
 * then either creates the adapter from the first page or appends the page to the existing adapter.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.CollectionGroupBuyListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupBuyListResultListener implements OnRequestResultObjectListener {

	final CollectionGroupBuyListFragment fragment;

	GroupBuyListResultListener(CollectionGroupBuyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String errorMsg) {
		fragment.isDataLoading = false;
		fragment.prlGroupBuyList.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONObject joResult) {
		fragment.isDataLoaded = true;
		fragment.isDataLoading = false;

		fragment.prlGroupBuyList.onRefreshComplete();

		// A missing total becomes 0, which stops further pull-up loads until a later reply brings
		// a total.
		fragment.totalRecord = joResult.optInt("total", 0);
		// optJSONArray yields null when results is absent or not an array; that null goes to the
		// adapter unchanged.
		JSONArray array = joResult.optJSONArray("results");

		// A null adapter means a first load or a pull-down reset, so a new adapter is built and
		// attached; otherwise the rows are appended as the next page.
		if (fragment.groupBuyListAdapter == null) {
			fragment.groupBuyListAdapter = new CollectionGroupBuyListAdapter(
					fragment.getActivity(), array);
			fragment.lvGroupBuyList.setAdapter(fragment.groupBuyListAdapter);
		} else {
			fragment.groupBuyListAdapter.appendData(array);
		}
	}
}
