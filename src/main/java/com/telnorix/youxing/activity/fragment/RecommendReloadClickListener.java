/*
 * Reload button: paging is reset to 1 first, so a reply handled by RankingsListRequestListener
 * rebuilds the adapter instead of appending.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RecommendReloadClickListener implements OnClickListener {

	final MainRecommendFragment fragment;

	RecommendReloadClickListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.page = 1;
		fragment.getRankingsList(false);
	}
	
}
