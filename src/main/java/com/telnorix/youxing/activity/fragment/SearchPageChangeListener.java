/*
 * Keeps the tab strip and the sliding menu in step with the type pager: each page change selects
 * the matching tab and sets the menu's touch mode above the content.
 */
package com.telnorix.youxing.activity.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.telnorix.youxing.activity.common.MainActivity;

class SearchPageChangeListener implements OnPageChangeListener {

	final MainSearchFragment fragment;

	SearchPageChangeListener(MainSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.tabView.setSelectedTabItem(position);

		// the sliding menu's touch mode depends on the selected page
		switch (position) {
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
