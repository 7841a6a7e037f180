/*
 * Pull-to-refresh on the rankings list: paging goes back to page 1, then the list is fetched with
 * getRankingsList(true).
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.custom.ui.OnRefreshListener;
import com.telnorix.custom.ui.RefrushListView;

class RecommendRefreshListener implements OnRefreshListener {

	final MainRecommendFragment fragment;

	RecommendRefreshListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefrushListView refreshView) {
		fragment.page = 1;
		fragment.getRankingsList(true);
	}
	
}
