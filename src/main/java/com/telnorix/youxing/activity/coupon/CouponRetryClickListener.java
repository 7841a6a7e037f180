/*
 * Retries loading from page 1. Unlike pull-down refresh, it clears neither the adapter nor the
 * record total.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.View;

class CouponRetryClickListener implements View.OnClickListener {
	final CouponListActivity activity;
	CouponRetryClickListener(CouponListActivity couponlistactivity) {
		super();
		activity = couponlistactivity;
	}

	@Override
	public void onClick(View view) {
		activity.pageIndex = 1;
		activity.getCouponList();
	}
}
