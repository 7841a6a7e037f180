/*
 * Reload button on the search screen; it fetches all styles again, and StylesRequestListener shows
 * it after a failed load.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class SearchReloadClickListener implements OnClickListener {

	final MainSearchFragment fragment;

	SearchReloadClickListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getStylesAll();
	}
	
}
