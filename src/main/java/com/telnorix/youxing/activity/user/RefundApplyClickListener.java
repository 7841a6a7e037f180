/*
 * Opens the refund application for the current order, passing orderNum as an extra and starting it
 * for a result with request code 1.
 */
package com.telnorix.youxing.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RefundApplyClickListener implements OnClickListener {
	final MyOrderDetailActivity activity;

	RefundApplyClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, RefundApplicationActivity.class);
		i.putExtra("orderNum", activity.orderNum);
		activity.startActivityForResult(i, 1);
	}
}
