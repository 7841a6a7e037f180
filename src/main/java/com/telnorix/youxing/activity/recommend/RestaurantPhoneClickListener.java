/*
 * Calls the restaurant from its phone row after reporting the click through phoneEvent.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.util.SystemUtil;

class RestaurantPhoneClickListener implements OnClickListener {
	final RestaurantDetailActivity activity;

	RestaurantPhoneClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneEvent();
		String tel[] = activity.phone.split(",");
		// The phone field can hold several comma-separated numbers. "a,b" gives two entries and a
		// chooser dialog, while a single number, or "a," whose trailing empty part split drops,
		// dials directly.
		if (tel.length == 1) {
			SystemUtil.callPhone(activity.mContext, activity.phone);
		} else {
			SystemUtil.showSelectTelDialog(activity.mContext, tel);
		}
	}

}
