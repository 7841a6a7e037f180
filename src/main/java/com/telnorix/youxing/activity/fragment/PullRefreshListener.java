/*
 * Answers a pull-to-refresh gesture on the home page by calling the fragment's getIndexInfo with
 * true.
 */
package com.telnorix.youxing.activity.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MainHomeFragment homeFragment;

	PullRefreshListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		this.homeFragment.getIndexInfo(true);
	}
}
