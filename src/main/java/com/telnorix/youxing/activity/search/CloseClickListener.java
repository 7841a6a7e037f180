/*
 * Closes the search screen on click by finishing SearchActivity.
 */
package com.telnorix.youxing.activity.search;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final SearchActivity activity;

	CloseClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
