/*
 * Favorite toggle. It requires login the same way the download button does, then adds a favorite
 * when is_fav is 0 and deletes it for any other value.
 */
package com.telnorix.youxing.activity.coupon;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

class FavoriteClickListener implements View.OnClickListener {
	final CouponDetailActivity activity;

	FavoriteClickListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.USER_ID == 0) {
			activity.mClickLogin = true;
			LoginActivity.launch(activity.mContext);
		} else {

			// The choice rests on the local is_fav, which the result listeners change only after a
			// returnCode of 0. Taps made before the reply arrives therefore repeat the same
			// request.
			if (activity.is_fav == 0) {
				activity.addCouponFavorite();
			} else {
				activity.delCouponFavorite();
			}
		}
	}
}
