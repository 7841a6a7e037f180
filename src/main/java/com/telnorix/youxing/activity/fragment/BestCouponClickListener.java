/*
 * Logs a "more" event for the 最优惠 shortcut on the home page, then opens the coupon list with that
 * title and the value 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponListActivity;

class BestCouponClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;
	BestCouponClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		this.homeFragment.moreEvent("最优惠");
		CouponListActivity.launch(this.homeFragment.getActivity(), "最优惠", 1);
	}
}
