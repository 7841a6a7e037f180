/*
 * Drives paging of the rankings search results: pulling down restarts from page one, and pulling
 * up loads the next page until totalRecord is reached.
 */
package com.telnorix.youxing.activity.search;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

class RankingPullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final RankingsSearchResultActivity activity;

	RankingPullRefreshListener(RankingsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		// With the adapter null, RankingSearchRequestListener builds a fresh adapter from the
		// response instead of appending to the old rows.
		activity.rankingSearchAdapter = null;
		activity.searchRankings();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example: pageSize 10 and totalRecord 25; on page 2, 20 < 25 loads page 3; on page 3, 30
		// < 25 fails, so the refresh indicator is stopped and a last-page toast is shown.
		if (activity.pageIndex * activity.pageSize < activity.totalRecord) {
			activity.pageIndex++;
			activity.searchRankings();
		} else {
			activity.prlRankingList.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}

}
