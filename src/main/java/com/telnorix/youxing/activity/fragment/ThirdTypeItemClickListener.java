/*
 * Forwards a tap in the third type grid to the search fragment's shared handler as grid 3 with the
 * tapped position.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ThirdTypeItemClickListener implements OnItemClickListener {

	final MainSearchFragment fragment;

	ThirdTypeItemClickListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.handleGVTypeItemClick(3, position);
	}
	
}
