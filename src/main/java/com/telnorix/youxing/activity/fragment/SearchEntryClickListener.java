/*
 * Logs a search event through the home fragment, then opens the search screen from the fragment's
 * activity with the value 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.search.SearchActivity;

class SearchEntryClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;
	
	SearchEntryClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		this.homeFragment.searchEvent();
		SearchActivity.launch(this.homeFragment.getActivity(), 1);
	}
}
