/*
 * Forwards a tap in the second type grid to the search fragment's shared handler as grid 2 with
 * the tapped position.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SecondTypeItemClickListener implements OnItemClickListener {

	final MainSearchFragment fragment;

	SecondTypeItemClickListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.handleGVTypeItemClick(2, position);
	}
	
}
