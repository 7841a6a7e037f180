/*
 * Runs a search and saves the keyword to history when the keyboard's search action fires. It
 * returns true only for that action, so the framework treats every other action as unhandled.
 */
package com.telnorix.youxing.activity.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.searchHandler(true);
			handled = true;
		}
		return handled;
	}

}
