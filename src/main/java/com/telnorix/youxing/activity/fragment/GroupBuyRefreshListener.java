/*
 * Pull-to-refresh hook that makes the group-buy fragment fetch its list again, passing true for
 * both of getGrouponList's flags.
 */
package com.telnorix.youxing.activity.fragment;

import org.selsalio.easyandroid.ui.widget.Refreshable;

class GroupBuyRefreshListener implements Refreshable {

	final MainGroupBuyFragment fragment;

	GroupBuyRefreshListener(MainGroupBuyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void refresh() {
		fragment.getGrouponList(true, true);
	}
	
}
