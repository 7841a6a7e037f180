package com.telnorix.youxing.activity.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;
import com.telnorix.youxing.util.ToastUtil;

class CouponPullToRefreshListener implements i {
	final MyGroupBuyCouponActivity activity;

	CouponPullToRefreshListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase view) {
		activity.pageIndex = 1;
		activity.totalRecord = 0;
		activity.groupBuyCouponListAdapter = null;
		activity.getGroupBuyCouponList();
	}

	@Override
	public void b(PullToRefreshBase view) {
		if (activity.pageIndex * activity.pageSize < activity.totalRecord) {
			activity.pageIndex++;
			activity.getGroupBuyCouponList();
		} else {
			activity.prlCouponList.p();
			ToastUtil.show(activity.mContext, "已经加载到最后一页数据！");
		}
	}
}
