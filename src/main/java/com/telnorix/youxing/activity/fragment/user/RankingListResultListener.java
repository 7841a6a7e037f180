/*
 * Handles each ranking page reply, where the row array and the total count arrive as separate
 * arguments. Both outcomes clear isDataLoading and stop the refresh animation. A success marks the
 * data loaded, stores the total for paging, and either creates the adapter from the first page or
 * appends to the existing one.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.telnorix.youxing.adapter.user.CollectionRankingListAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class RankingListResultListener implements OnRequestResultArrayListener1 {

	final CollectionRankingListFragment fragment;

	RankingListResultListener(CollectionRankingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void requestFailure(String errorMsg) {
		fragment.isDataLoading = false;
		fragment.prlRankingList.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
	}

	@Override
	public void requestSuccess(JSONArray array, int total) {
		fragment.isDataLoaded = true;
		fragment.isDataLoading = false;
		fragment.prlRankingList.onRefreshComplete();

		// This total drives RankingListRefreshListener's check of whether another page exists.
		fragment.totalRecord = total;

		// A null adapter means a first load or a pull-down reset, so a new adapter is created and
		// set on the list; otherwise the page is appended.
		if (fragment.rankingListAdapter == null) {
			fragment.rankingListAdapter = new CollectionRankingListAdapter(
					fragment.getActivity(), array);
			fragment.lvRankingList.setAdapter(fragment.rankingListAdapter);
		} else {
			fragment.rankingListAdapter.appendData(array);
		}
	}

}
