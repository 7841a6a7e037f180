/*
 * Click handler that opens the refund detail screen for the activity's current order number.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class RefundDetailClickListener implements OnClickListener {
	final MyOrderDetailActivity activity;

	RefundDetailClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RefundDetailActivity.launch(activity.mContext,
				activity.orderNum);
	}
}
