/*
 * Click handler that toggles the coupon activity's pop-up type menu, passing the type layout view
 * to toggle.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class CouponMenuClickListener implements OnClickListener {
	final MyGroupBuyCouponActivity activity;

	CouponMenuClickListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popMenu.toggle(activity.typeLayout);
	}
}
