/*
 * Receives the rankings search response. Both outcomes clear isDataLoading and stop the
 * pull-to-refresh indicator. On success it stores the total count, then either creates the list
 * adapter for a first page or appends the rows to the existing one.
 */
package com.telnorix.youxing.activity.search;

import com.telnorix.youxing.adapter.RankingSearchAdapter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class RankingSearchRequestListener implements CommonHttpRequest.OnRequestResultObjectListener {

	final RankingsSearchResultActivity activity;

	RankingSearchRequestListener(RankingsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String msg) {
		activity.isDataLoading = false;
		activity.prlRankingList.onRefreshComplete();
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject jsonObject) {
		activity.isDataLoading = false;
		activity.prlRankingList.onRefreshComplete();
		// RankingPullRefreshListener compares against totalRecord to decide whether another page
		// exists; a missing total reads as 0.
		activity.totalRecord = jsonObject.optInt("total");
		JSONArray jsonArray = jsonObject.optJSONArray("results");
		if (activity.rankingSearchAdapter == null) {
			// The empty message is set only for a first page with no results; later pages never
			// change it.
			if (jsonArray == null || jsonArray.length() <= 0) {
				activity.emptyView.setText("没有搜索到符合条件的数据!");
			}
			activity.rankingSearchAdapter = new RankingSearchAdapter(
					activity.mContext, jsonArray);
			activity.lvRankingList
					.setAdapter(activity.rankingSearchAdapter);
		} else {
			activity.rankingSearchAdapter.appendData(jsonArray);
		}
	}

}
