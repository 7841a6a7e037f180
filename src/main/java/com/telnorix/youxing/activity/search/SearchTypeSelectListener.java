/*
 * Applies a choice from the search-type menu: a different type reloads history for that type and
 * updates the label, and the keyword hint is set from the position on every selection.
 */
package com.telnorix.youxing.activity.search;

import com.telnorix.ui.dropdown.DropDownItemSelectedListener;
import com.telnorix.ui.dropdown.PopMenuItem;
import com.telnorix.youxing.R;

import java.util.ArrayList;

class SearchTypeSelectListener implements DropDownItemSelectedListener {

	final SearchActivity activity;
	private final ArrayList menuItems;

	SearchTypeSelectListener(SearchActivity activity, ArrayList menuItems) {
		this.activity = activity;
		this.menuItems = menuItems;
	}

	@Override
	public void onItemSelected(int position) {
		// Choosing the type already in use skips the reload, so the list and label stay as they
		// are.
		if (activity.searchTypes[position] != activity.searchType) {
			activity.searchType = activity.searchTypes[position];
			activity.historySearchList = activity.historySearchDao
					.getAllHistorySearch(activity.searchType);
			activity.historySearchListAdapter
					.updateData(activity.historySearchList);
			activity.tvCurrentSearchType
					.setText(((PopMenuItem) menuItems.get(position)).getTitle());
		}

		// Positions 0 and 1 match searchTypes 1 and 2; for example, picking position 1 while on
		// type 1 switches to type 2 and shows the ranking hint.
		switch (position) {
		case 0:
			activity.etKeyword
					.setHint(R.string.label_searchType_shop_hint);
			break;
		case 1:
			activity.etKeyword
					.setHint(R.string.label_searchType_ranking_hint);
			break;
		default:
			break;
		}
	}

}
