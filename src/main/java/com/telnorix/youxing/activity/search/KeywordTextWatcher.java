/*
 * Switches the search list between two modes as the keyword box changes: while text is present it
 * shows one row offering to search for that text, and when the box is emptied it reloads saved
 * history for the current type.
 */
package com.telnorix.youxing.activity.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnorix.youxing.model.HistorySearch;

import java.util.ArrayList;

class KeywordTextWatcher implements TextWatcher {

	final SearchActivity activity;

	KeywordTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			// The one-row list goes only to the adapter and is not stored in historySearchList,
			// which keeps holding history while a keyword is present.
			ArrayList arrayList = new ArrayList();
			HistorySearch historySearch = new HistorySearch();
			activity.keyword = s.toString();
			// Typing ab, for example, shows one row reading 搜索“ab”的结果.
			historySearch.setKeyword("搜索“" + activity.keyword + "”的结果");
			arrayList.add(historySearch);
			activity.historySearchListAdapter
					.updateData(arrayList);
		} else {
			activity.keyword = "";
			activity.historySearchList = activity.historySearchDao
					.getAllHistorySearch(activity.searchType);
			activity.historySearchListAdapter
					.updateData(activity.historySearchList);
		}
	}
}
