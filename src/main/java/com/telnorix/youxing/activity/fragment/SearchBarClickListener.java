/*
 * Search bar tap: calls the fragment's searchEvent first, then opens SearchActivity with 1; the
 * recommend screen's button passes 2.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.activity.search.SearchActivity;

class SearchBarClickListener implements OnClickListener {

	final MainSearchFragment fragment;

	SearchBarClickListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.searchEvent();
		SearchActivity.launch(fragment.context, 1);
	}
	
}
