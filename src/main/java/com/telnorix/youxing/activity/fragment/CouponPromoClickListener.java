/*
 * Logs a "more" event for the 淘优惠 shortcut, then opens the coupon list with that title and the
 * value 0, where the 最优惠 shortcut passes 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponListActivity;

class CouponPromoClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;
	CouponPromoClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		this.homeFragment.moreEvent("淘优惠");
		CouponListActivity.launch(this.homeFragment.getActivity(), "淘优惠", 0);
	}
}
