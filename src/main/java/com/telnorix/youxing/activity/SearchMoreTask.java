/*
 * Load-more step created from a ResultRefreshListener. It ends the list's loading state even when
 * no data came back, replaces rankings and total, and refreshes the existing adapter. A page not
 * page_count long posts message 1 to the activity's handler; a full page adds the footer if
 * hasmore is false. current_page advances after each non-null result.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.RankingSearch_data;

class SearchMoreTask extends DensityTask {
	final ResultRefreshListener owner;

	SearchMoreTask(ResultRefreshListener resultrefreshlistener, Context context) {
		super(context);
		owner = resultrefreshlistener;
	}

	@Override
	protected void onResult(Object obj, int i) {
		if (i != 0) {
			owner.activity.search_resultlist.onLoadComplete();
			RankingSearch_data rankingsearch_data = (RankingSearch_data) obj;
			if (rankingsearch_data != null) {
				owner.activity.rankings = rankingsearch_data.results;
				owner.activity.total = rankingsearch_data.total;
				if (owner.activity.rankings.size() != owner.activity.page_count)
					owner.activity.han.sendEmptyMessage(1);
				else if (owner.activity.rankings.size() == owner.activity.page_count
						&& !owner.activity.hasmore)
					owner.activity.search_resultlist.addFooterView(owner.activity
							.getFooterView());
				owner.activity.ma.notifyDataSetChanged();
				owner.activity.current_page = 1 + owner.activity.current_page;
			}
		}
	}
}
