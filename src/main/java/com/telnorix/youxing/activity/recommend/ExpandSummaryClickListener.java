/*
 * Toggles the rankings header between its collapsed and its expanded summary text on each click.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

class ExpandSummaryClickListener implements OnClickListener {
	final RankingsDetailActivity activity;

	ExpandSummaryClickListener(RankingsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isExpand) {
			activity.headerView.setText(activity.collapseSummary);
		} else {
			activity.headerView.setText(activity.expandSummary);
		}
		// The flag flips after the text is set, so it always matches the text now showing.
		activity.isExpand = !activity.isExpand;
	}

}
