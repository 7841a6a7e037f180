/*
 * Keeps the order pager in step with the custom tab view by moving it to the selected tab index.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.widget.CustomTabView.OnTabChangeListener;

class OrderTabChangeListener implements OnTabChangeListener {
	final MyOrderListActivity activity;

	OrderTabChangeListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChange(int index) {
		activity.tabViewPager.setCurrentItem(index);
	}
}
