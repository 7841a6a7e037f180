/*
 * Forwards a tap in the first type grid to the search fragment's shared handler as grid 1 with the
 * tapped position.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class FirstTypeItemClickListener implements OnItemClickListener {

	final MainSearchFragment fragment;

	FirstTypeItemClickListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The second and third grid listeners pass 2 and 3 to this same handler, so the number
		// tells the grids apart.
		fragment.handleGVTypeItemClick(1, position);
	}
	
}
