/*
 * Click handler that starts the list view's load-more when the view it is attached to is tapped.
 */
package com.telnorix.custom.ui;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		listView.startLoadMore();
	}

}
