/*
 * Opens the detail page for a tapped search result. Positions at or past the size of the rankings
 * list are ignored, so rows beyond the loaded items do nothing.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.RankingItem;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final a_chihuo_searchlistresult_activity activity;

	ResultItemClickListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		if (position < activity.rankings.size()) {
			activity.loadRankingsData((RankingItem) activity.rankings.get(position));
		}
	}

}
