/*
 * Pager adapter for the order list with two fixed pages: unpaid orders at index 0 and paid orders
 * at index 1.
 */
package com.telnorix.youxing.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnorix.youxing.activity.fragment.user.OrderPaidListFragment;
import com.telnorix.youxing.activity.fragment.user.OrderUnpayListFragment;

import java.util.ArrayList;

class OrderListPagerAdapter extends FragmentPagerAdapter {
	final MyOrderListActivity activity;

	private ArrayList fragments;

	public OrderListPagerAdapter(MyOrderListActivity activity, FragmentManager manager) {
		super(manager);
		this.activity = activity;
		// Both fragments are created once here, so getItem returns the same instances and getCount
		// is always 2.
		fragments = new ArrayList();
		fragments.add(OrderUnpayListFragment.newInstance());
		fragments.add(OrderPaidListFragment.newInstance());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}
}
