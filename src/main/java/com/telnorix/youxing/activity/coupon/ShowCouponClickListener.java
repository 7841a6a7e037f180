/*
 * Title-bar detail button. It requires login like the other actions, then opens CouponShowActivity
 * with the detail page's cached coupon name, restaurant name and description.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

class ShowCouponClickListener implements View.OnClickListener {
	final CouponDetailActivity activity;

	ShowCouponClickListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.USER_ID == 0) {
			activity.mClickLogin = true;
			LoginActivity.launch(activity.mContext);
		} else {
			CouponShowActivity.launch(activity.mContext, activity.mCouponName, activity.mRestaurantName,
					activity.mDescription);
		}
	}
}
