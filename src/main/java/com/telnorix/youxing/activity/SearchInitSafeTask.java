/*
 * Stores search results and the total on the activity and installs a new ResultAdapter. A page
 * exactly page_count long adds the footer and sets hasmore, unless hasmore is already true. Unlike
 * SearchInitTask, it tolerates a null results list. current_page advances after each non-null
 * result.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.RankingSearch_data;

class SearchInitSafeTask extends DensityTask {
	final a_chihuo_searchlistresult_activity activity;

	SearchInitSafeTask(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity, Context context) {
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
				if (activity.rankings != null
						&& activity.rankings.size() == activity.page_count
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
