/*
 * Opens RankingsDetailActivity for a tapped ranking, using the row id from the adapter, cast to
 * int, as the ranking id.
 */
package com.telnorix.youxing.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;

class RankingItemClickListener implements AdapterView.OnItemClickListener {

	final RankingsSearchResultActivity activity;

	RankingItemClickListener(RankingsSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RankingsDetailActivity.launch(activity.mContext, (int) id);
	}

}
