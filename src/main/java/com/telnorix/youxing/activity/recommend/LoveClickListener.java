/*
 * Click handler that passes every click on its view to the rankings screen's handleLove.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

class LoveClickListener implements OnClickListener {
	final RankingsDetailActivity activity;

	LoveClickListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleLove();
	}

}
