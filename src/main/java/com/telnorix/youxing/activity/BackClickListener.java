/*
 * Closes the search result screen when the back view is tapped, by calling finish on the activity
 * it was built with.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final a_chihuo_searchlistresult_activity activity;

	BackClickListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
