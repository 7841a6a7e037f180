/*
 * Click handler that delegates the return button on the coupon screen to the activity's
 * onReturnClick.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class CouponReturnClickListener implements OnClickListener {
	final MyGroupBuyCouponActivity activity;

	CouponReturnClickListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onReturnClick();
	}
}
