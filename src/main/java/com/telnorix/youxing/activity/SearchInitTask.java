/*
 * Stores search results on the activity, replacing rankings and total, and attaches a fresh
 * ResultAdapter. When exactly page_count items come back and hasmore is still false, it sets
 * hasmore and adds the footer view, which happens only once. current_page is bumped only when a
 * result object arrives with a non-zero status.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.RankingSearch_data;

class SearchInitTask extends DensityTask {
	final a_chihuo_searchlistresult_activity activity;

	SearchInitTask(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity, Context context) {
		super(context);
		activity = a_chihuo_searchlistresult_activity;
	}

	@Override
	protected void onResult(Object obj, int i) {
		if (i != 0) {
			RankingSearch_data rankingsearch_data = (RankingSearch_data) obj;
			if (rankingsearch_data != null) {
				activity.rankings = rankingsearch_data.results;
				activity.total = rankingsearch_data.total;
				if (activity.rankings.size() == activity.page_count
						&& !activity.hasmore) {
					activity.hasmore = true;
					activity.search_resultlist.addFooterView(activity
							.getFooterView());
				}
				activity.ma = new ResultAdapter(activity);
				activity.search_resultlist
						.setAdapter(activity.ma);
				activity.current_page = 1 + activity.current_page;
			}
		}
	}
}
