/*
 * Pull-to-refresh handler for OrderUnpayListFragment. Pulling down resets pageIndex, totalRecord
 * and the adapter, then calls getOrderList. Pulling up calls getOrderList for the next page only
 * while more records remain; otherwise it stops the spinner and shows a toast.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.telnorix.youxing.util.ToastUtil;

class UnpayOrderListRefreshListener implements OnRefreshListener2 {
	final OrderUnpayListFragment fragment;

	UnpayOrderListRefreshListener(OrderUnpayListFragment fragment) {
		this.fragment = fragment;
	}

	// Reloads the list from the first page.
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.pageIndex = 1;
		fragment.totalRecord = 0;
		// With the adapter null, UnpayOrderListResultListener builds a new one rather than
		// appending to the old rows.
		fragment.unpayListAdapter = null;
		fragment.getOrderList();
	}

	// Loads the next page while records remain.
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example with pageSize 20 and totalRecord 20: page 1 covers 20, which is not less than
		// 20, so no second page is requested.
		if (fragment.pageIndex * fragment.pageSize < fragment.totalRecord) {
			fragment.pageIndex++;
			fragment.getOrderList();
		} else {
			fragment.prlUnpayList.onRefreshComplete();
			ToastUtil.show(fragment.getActivity(), "\u5df2\u7ecf\u52a0\u8f7d\u5230\u6700\u540e\u4e00\u9875\u6570\u636e\uff01");
		}
	}
}
