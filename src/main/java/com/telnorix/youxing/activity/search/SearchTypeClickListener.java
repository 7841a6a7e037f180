/*
 * Shows the search-type drop-down menu anchored to the type selector when that selector is tapped.
 */
package com.telnorix.youxing.activity.search;

import android.view.View;

class SearchTypeClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchTypeClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mPopMenu.show(activity.llSearchType);
	}

}
