/*
 * Handles taps on the search screen's list, whose contents depend on whether a keyword has been
 * typed.
 */
package com.telnorix.youxing.activity.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telnorix.youxing.model.HistorySearch;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	HistoryItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no keyword the list shows saved history, so the tapped entry's keyword is searched
		// without being saved again; with a keyword the list shows only the search-for row, so the
		// typed keyword is searched and saved.
		if (TextUtils.isEmpty(activity.keyword)) {
			activity.keyword = ((HistorySearch) activity.historySearchList
					.get(position)).getKeyword();
			activity.searchHandler(false);
		} else {
			activity.searchHandler(true);
		}
	}
}
