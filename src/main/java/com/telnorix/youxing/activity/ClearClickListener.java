/*
 * Resets the search result screen when the clear button is tapped: the page goes back to 1, the
 * input and list are emptied, handler message 1 is sent, and the search button is shown in place
 * of clear.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final a_chihuo_searchlistresult_activity activity;

	ClearClickListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.current_page=1;
		activity.search_et.setText("");
		activity.han.sendEmptyMessage(1);
		activity.search_resultlist.setAdapter(null);
		activity.clear.setVisibility(View.GONE);
		activity.search.setVisibility(View.VISIBLE);
	}

}
