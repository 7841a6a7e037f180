/*
 * Pull-to-refresh handler for the paged paid-order list. Pulling down resets paging and drops the
 * adapter before fetching again. Pulling up fetches the next page only while the pages loaded so
 * far cover fewer rows than the last reported total.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.telnorix.youxing.util.ToastUtil;

class PaidOrderListRefreshListener implements OnRefreshListener2 {
	final OrderPaidListFragment fragment;

	PaidOrderListRefreshListener(OrderPaidListFragment fragment) {
		this.fragment = fragment;
	}

	// Reloads the list from the first page.
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.pageIndex = 1;
		fragment.totalRecord = 0;
		// With the adapter null, PaidOrderListResultListener builds a new one instead of appending
		// to the old rows.
		fragment.paidListAdapter = null;
		fragment.getOrderList();
	}

	// Loads the next page while records remain.
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example with pageSize 20 and totalRecord 30: page 1 covers 20 < 30, so page 2 loads;
		// then 40 >= 30, so the spinner stops and a toast shows.
		if (fragment.pageIndex * fragment.pageSize < fragment.totalRecord) {
			fragment.pageIndex++;
			fragment.getOrderList();
		} else {
			fragment.prlPaidList.onRefreshComplete();
			ToastUtil.show(fragment.getActivity(), "\u5df2\u7ecf\u52a0\u8f7d\u5230\u6700\u540e\u4e00\u9875\u6570\u636e\uff01");
		}
	}
}
