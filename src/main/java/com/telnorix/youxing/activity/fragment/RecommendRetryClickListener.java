/*
 * Retry click: fetches rankings again without resetting page, so it asks for the page that was
 * due, not page 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RecommendRetryClickListener implements OnClickListener {

	final MainRecommendFragment fragment;

	RecommendRetryClickListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getRankingsList(false);
	}
	
}
