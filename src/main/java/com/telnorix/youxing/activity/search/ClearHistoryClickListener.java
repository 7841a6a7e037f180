/*
 * Clears the stored search history, then reloads the list for the current search type and hands it
 * to the adapter.
 */
package com.telnorix.youxing.activity.search;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

	final SearchActivity activity;

	ClearHistoryClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.historySearchDao.clearHistorySearch();
		// Reloading from the DAO keeps historySearchList, which HistoryItemClickListener indexes
		// into, in step with what the adapter shows.
		activity.historySearchList = activity.historySearchDao
				.getAllHistorySearch(activity.searchType);
		activity.historySearchListAdapter.updateData(activity.historySearchList);
	}

}
