/*
 * Keeps the custom tab strip in step with the pager: when a page is selected, the tab at the same
 * index is highlighted. The scroll callbacks are left empty.
 */
package com.telnorix.youxing.activity.user;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class CollectionPageChangeListener implements OnPageChangeListener {

	final CollectionListActivity activity;

	CollectionPageChangeListener(CollectionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.tabView.setSelectedTabItem(position);
	}

}
