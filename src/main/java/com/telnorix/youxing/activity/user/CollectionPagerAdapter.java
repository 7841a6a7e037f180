/*
 * Supplies the four collection list pages to the activity's pager, in the fixed order ranking,
 * restaurant, group-buy and coupon lists. The fragments are built once in the constructor, and
 * getItem returns those same instances by position. Tab indices and page positions are passed to
 * each other unchanged, so the tabs must follow this order.
 */
package com.telnorix.youxing.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnorix.youxing.activity.fragment.user.CollectionCouponListFragment;
import com.telnorix.youxing.activity.fragment.user.CollectionGroupBuyListFragment;
import com.telnorix.youxing.activity.fragment.user.CollectionRankingListFragment;
import com.telnorix.youxing.activity.fragment.user.CollectionRestaurantListFragment;

import java.util.ArrayList;

class CollectionPagerAdapter extends FragmentPagerAdapter {

	final CollectionListActivity activity;

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public CollectionPagerAdapter(CollectionListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// Insertion order sets each page's position, 0 through 3, and getCount therefore returns
		// 4.
		fragments.add(CollectionRankingListFragment.newInstance());
		fragments.add(CollectionRestaurantListFragment.newInstance());
		fragments.add(CollectionGroupBuyListFragment.newInstance());
		fragments.add(CollectionCouponListFragment.newInstance());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
