/*
 * Same result handling as SearchInitTask, except it also hides the search view (GONE) and shows
 * the clear view (VISIBLE) once results arrive.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.RankingSearch_data;

class SearchInitVisibilityTask extends DensityTask {
	final a_chihuo_searchlistresult_activity activity;

	SearchInitVisibilityTask(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity, Context context) {
		super(context);
		activity = a_chihuo_searchlistresult_activity;
	}

	@Override
	protected void onResult(Object obj, int i) {
		if (i != 0) {
			RankingSearch_data rankingsearch_data = (RankingSearch_data) obj;
			if (rankingsearch_data != null) {
				activity.search.setVisibility(8);
				activity.clear.setVisibility(0);
				activity.rankings = rankingsearch_data.results;
				activity.total = rankingsearch_data.total;
				// The footer goes in only for a page exactly page_count long. With page_count 10,
				// ten results add it and seven do not. hasmore keeps it from being added twice.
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
