/*
 * Tapping a tab moves the pager to the page with the same index, the reverse of the page-change
 * listener, which highlights tabs.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.widget.CustomTabView.OnTabChangeListener;

class CollectionTabChangeListener implements OnTabChangeListener {

	final CollectionListActivity activity;

	CollectionTabChangeListener(CollectionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChange(int index) {
		activity.tabViewPager.setCurrentItem(index);
	}

}
