package com.telnorix.youxing.activity.user;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class OrderPageChangeListener implements OnPageChangeListener {

	final MyOrderListActivity activity;

	OrderPageChangeListener(MyOrderListActivity activity) {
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
		// Keeps the tab strip matched to the page after a swipe.
		activity.tabView.setSelectedTabItem(position);
	}

}
