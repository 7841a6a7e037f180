/*
 * Drives coupon-list paging: pull-down resets the paging state and reloads from page one, and
 * pull-up fetches the next page while records remain.
 */
package com.telnorix.youxing.activity.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.telnorix.youxing.util.ToastUtil;

class CouponPullToRefreshListener implements OnRefreshListener2 {
	final MyGroupBuyCouponActivity activity;

	CouponPullToRefreshListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		// Nulling the adapter makes the next successful response build a new list instead of
		// appending to the old one.
		activity.groupBuyCouponListAdapter = null;
		activity.getGroupBuyCouponList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		// Example: pageIndex 2, pageSize 10 and totalRecord 25 give 20 < 25, so page 3 loads; at
		// page 3, 30 is not below 25, so the end toast shows.
		if (activity.pageIndex * activity.pageSize < activity.totalRecord) {
			activity.pageIndex++;
			activity.getGroupBuyCouponList();
		} else {
			activity.prlCouponList.onRefreshComplete();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}
}
