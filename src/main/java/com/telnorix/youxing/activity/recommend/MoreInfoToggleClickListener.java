/*
 * Shows or hides the restaurant's extra-info block on each click. Only the opening path scrolls
 * the page, and it does so through ScrollToMoreInfoRunnable.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

class MoreInfoToggleClickListener implements OnClickListener {
	final RestaurantDetailActivity activity;

	MoreInfoToggleClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the click opens
		// the block.
		if (activity.llMoreInfoDetail.getVisibility() == View.VISIBLE) {
			activity.llMoreInfoDetail.setVisibility(View.GONE);
		} else {
			activity.llMoreInfoDetail.setVisibility(View.VISIBLE);
			// 展开后等布局完成再滚动
			activity.svMain.post(new ScrollToMoreInfoRunnable(this));
		}
	}

}
