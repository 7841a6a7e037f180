package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

class RankingsItemClickListener implements OnItemClickListener {
	final RankingsDetailActivity activity;

	RankingsItemClickListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows open nothing. Other rows pass their row id, cast to int, as the restaurant
		// id.
		int headers = parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 1;
		if (position >= headers) {
			RestaurantDetailActivity.launch(activity.mContext, (int) id);
		}
	}

}
