/*
 * Opens the coupon detail screen for the tapped row, using the row id the adapter reports for that
 * position, cast to int, as the coupon id.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.View;
import android.widget.AdapterView;

class CouponListItemClickListener implements AdapterView.OnItemClickListener {
	final CouponListActivity activity;
	CouponListItemClickListener(CouponListActivity couponlistactivity) {
		super();
		activity = couponlistactivity;
	}

	@Override
	public void onItemClick(AdapterView view, View view1, int position, long id) {
		int couponId = (int)id;
		CouponDetailActivity.launch(activity.mContext, couponId);
	}
}
