/*
 * Receives the restaurant list for a ranking. On success the array is stored before
 * initRankingsDetail runs. On failure the message is shown as a toast exactly as received.
 */
package com.telnorix.youxing.activity.recommend;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultArrayListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONArray;

class RankingsDetailArrayListener implements OnRequestResultArrayListener {
	final RankingsDetailActivity activity;

	RankingsDetailArrayListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String arg0) {
		ToastUtil.show(activity.mContext, arg0);
	}

	@Override
	public void requestSuccess(JSONArray arg0) {
		// Stored on the activity because RankingsMapModeClickListener parses restaurantDetail
		// later.
		activity.restaurantDetail = arg0;
		activity.initRankingsDetail();
	}

}
