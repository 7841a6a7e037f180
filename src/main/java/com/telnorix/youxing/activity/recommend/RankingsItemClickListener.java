package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RankingsItemClickListener implements OnItemClickListener {
	final RankingsDetailActivity activity;

	RankingsItemClickListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 opens nothing. Other rows pass their row id, cast to int, as the restaurant
		// id.
		if (position != 0) {
			RestaurantDetailActivity.launch(activity.mContext, (int) id);
		}
	}

}
