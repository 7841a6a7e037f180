/*
 * Pull-to-refresh handler for the coupon list. Pulling down drops the adapter and the loaded flag
 * and fetches again; pulling up does nothing, because this list has no paging.
 */
package com.telnorix.youxing.activity.fragment.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CouponListRefreshListener implements OnRefreshListener2 {
	final CollectionCouponListFragment fragment;

	CouponListRefreshListener(CollectionCouponListFragment fragment) {
		this.fragment = fragment;
	}

	// Reloads the whole list.
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// With the adapter null, CouponListResultListener builds a fresh one from the next reply.
		fragment.couponListAdapter = null;
		fragment.isDataLoaded = false;
		fragment.getRestaurantList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}
}
