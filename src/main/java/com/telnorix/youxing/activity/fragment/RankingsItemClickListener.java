/*
 * Opens the detail screen for a tapped rankings grid item by the item's "id" field; a missing id
 * is passed on as 0.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.adapter.RankingsGridAdapter.OnItemClickListener;

import org.json.JSONObject;

class RankingsItemClickListener implements OnItemClickListener {

	final MainRecommendFragment fragment;

	RankingsItemClickListener(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position, JSONObject item) {
		int rankingsId = item.optInt("id", 0);
		RankingsDetailActivity.launch(fragment.context, rankingsId);
	}

}
