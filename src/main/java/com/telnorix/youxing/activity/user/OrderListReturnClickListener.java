/*
 * Return button handler that finishes the order list and launches the main activity, passing 4 as
 * its second argument.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.activity.common.MainActivity;

class OrderListReturnClickListener implements OnClickListener {
	final MyOrderListActivity activity;

	OrderListReturnClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		MainActivity.launch(activity.mContext, 4);
	}
}
