/*
 * Opens the map view of a ranking. The click is first reported through mapModeEvent. Then the
 * stored restaurant array is parsed, and if it yields entries they are passed to JumpActivity in a
 * bundle along with the current title.
 */
package com.telnorix.youxing.activity.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.data.RankingsDetail_data;

import java.util.ArrayList;

class RankingsMapModeClickListener implements OnClickListener {
	final RankingsDetailActivity activity;

	RankingsMapModeClickListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mapModeEvent();
		ArrayList<RankingsDetail_data> list = RankingsDetail_data.parseData(activity.restaurantDetail);
		// A null or empty parse result means the click does nothing beyond mapModeEvent.
		if (list != null && list.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putString("type", "A");
			bundle.putString("title", activity.tvTitle.getText().toString());
			bundle.putSerializable("ranking_data", list);
			JumpActivity.jumpActivity(activity.mContext, 302, bundle);
		}
	}

}
