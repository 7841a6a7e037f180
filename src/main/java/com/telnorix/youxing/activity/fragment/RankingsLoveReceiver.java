/*
 * Mirrors favorite changes broadcast from elsewhere onto this grid: cancellove sets the ranking's
 * flag to 0 and addlove sets it to 1, both through handleIsFav.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RankingsLoveReceiver extends BroadcastReceiver {

	final MainRecommendFragment fragment;

	RankingsLoveReceiver(MainRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.telnorix.youxing.ranking.cancellove".equals(action)) {
			int rankingsId = intent.getIntExtra("rankingsId", 0);
			// Ids of 0 or less, including the 0 default for a missing extra, are ignored.
			if (rankingsId > 0) {
				fragment.handleIsFav(rankingsId, 0);
			}
		} else if ("com.telnorix.youxing.ranking.addlove".equals(action)) {
			int rankingsId = intent.getIntExtra("rankingsId", 0);
			if (rankingsId > 0) {
				fragment.handleIsFav(rankingsId, 1);
			}
		}
	}
	
}
