/*
 * Pull-to-refresh handler for the paged group-buy list. Pulling down resets the paging state and
 * drops the adapter, so the next reply rebuilds the list. Pulling up asks for the next page only
 * while pages loaded so far cover fewer rows than the server's total.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.telnorix.youxing.util.ToastUtil;

class GroupBuyListRefreshListener implements OnRefreshListener2 {

	final CollectionGroupBuyListFragment fragment;

	GroupBuyListRefreshListener(CollectionGroupBuyListFragment fragment) {
		this.fragment = fragment;
	}

	// Reloads the list from the first page.
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.pageIndex = 1;
		fragment.totalRecord = 0;
		fragment.groupBuyListAdapter = null;
		fragment.isDataLoaded = false;
		fragment.getGroupBuyList();
	}

	// Loads the next page while records remain.
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example with a page size of 20 and totalRecord 45: at page 2, 40 < 45, so page 3 is
		// fetched; at page 3, 60 >= 45, so the spinner stops and a toast shows. After a pull-down,
		// totalRecord is 0, so paging stays blocked until a reply sets it.
		if (fragment.pageIndex * fragment.pageSize < fragment.totalRecord) {
			fragment.pageIndex++;
			fragment.getGroupBuyList();
		} else {
			fragment.prlGroupBuyList.onRefreshComplete();
			ToastUtil.show(fragment.getActivity(), "\u5df2\u7ecf\u52a0\u8f7d\u5230\u6700\u540e\u4e00\u9875\u6570\u636e\uff01");
		}

	}
}
