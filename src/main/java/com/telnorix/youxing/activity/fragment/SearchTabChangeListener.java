/*
 * A tab change moves the pager to the same index and sets the sliding menu touch mode, 1 for tab 0
 * and 0 for any other tab.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.widget.CustomTabView.OnTabChangeListener;

class SearchTabChangeListener implements OnTabChangeListener{

	final MainSearchFragment fragment;

	SearchTabChangeListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabChange(int index) {
		// When the page really changes, ViewPager also calls SearchPageChangeListener, which sets
		// the same touch mode again.
		fragment.vpType.setCurrentItem(index);

		// the sliding menu's touch mode depends on the selected tab
		switch (index) {
		case 0:
			((MainActivity) fragment.getActivity()).getSlidingMenu().setTouchModeAbove(1);
			break;
		case 1:
		case 2:
		default:
			((MainActivity) fragment.getActivity()).getSlidingMenu().setTouchModeAbove(0);
			break;
		}
	}
}
