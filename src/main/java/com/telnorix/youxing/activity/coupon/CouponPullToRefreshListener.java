/*
 * Drives paging of the coupon list from pull gestures. Pulling down restarts from page 1 and drops
 * the adapter so the next response rebuilds the list. Pulling up fetches the next page while
 * records remain.
 */
package com.telnorix.youxing.activity.coupon;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnorix.youxing.util.ToastUtil;

class CouponPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final CouponListActivity activity;
	CouponPullToRefreshListener(CouponListActivity couponlistactivity) {
		super();
		activity = couponlistactivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		activity.couponAdapter = null;
		activity.getCouponList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
		// More pages exist while the rows already covered are fewer than the server total.
		// Example: pageIndex 2, pageSize 10, totalRecord 25 gives 20 < 25, so page 3 loads; at
		// page 3, 30 is not below 25, so the toast shows instead.
		if(activity.pageIndex * activity.pageSize < activity.totalRecord){
			activity.pageIndex++;
			activity.getCouponList();
		}else {
			activity.plvCoupon.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}
}
