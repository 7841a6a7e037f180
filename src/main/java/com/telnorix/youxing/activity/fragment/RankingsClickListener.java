/*
 * Opens the rankings detail screen for the home fragment's current rankings object, and does
 * nothing while that object is null.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;

class RankingsClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;
	
	RankingsClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		if (this.homeFragment.rankings != null) {
			// The id is read as a string and then parsed; when "id" is missing the default "0"
			// yields 0.
			int rankingsId =
				Integer.parseInt(this.homeFragment.rankings.optString("id", "0"));
			RankingsDetailActivity.launch(this.homeFragment.context, rankingsId);
		}
	}
}
