/*
 * Pull-to-refresh handler for the paged ranking list. Pulling down resets paging, the adapter and
 * the loaded flag, then fetches again. Pulling up fetches the next page only while the loaded
 * pages cover fewer rows than the last reported total; otherwise it stops the spinner and shows a
 * toast.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.telnorix.youxing.util.ToastUtil;

class RankingListRefreshListener implements OnRefreshListener2 {
	final CollectionRankingListFragment fragment;

	RankingListRefreshListener(CollectionRankingListFragment fragment) {
		this.fragment = fragment;
	}

	// Reloads the list from the first page.
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.pageIndex = 1;
		fragment.totalRecord = 0;
		fragment.rankingListAdapter = null;
		// Clearing isDataLoaded marks the data as stale until RankingListResultListener sets it
		// again on success.
		fragment.isDataLoaded = false;
		fragment.getRankingList();
	}

	// Loads the next page while records remain.
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example with a page size of 20 and totalRecord 41: pages 1 and 2 give 20 and 40, both
		// under 41, so page 3 loads; at page 3, 60 >= 41 ends paging.
		if (fragment.pageIndex * fragment.pageSize < fragment.totalRecord) {
			fragment.pageIndex++;
			fragment.getRankingList();
		} else {
			fragment.prlRankingList.onRefreshComplete();
			ToastUtil.show(fragment.getActivity(), "\u5df2\u7ecf\u52a0\u8f7d\u5230\u6700\u540e\u4e00\u9875\u6570\u636e\uff01");
		}

	}
}
