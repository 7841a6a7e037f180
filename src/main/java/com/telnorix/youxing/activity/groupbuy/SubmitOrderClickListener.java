/*
 * Submit button handler: once the activity holds an order, a tap goes straight to payment and
 * closes this screen instead of submitting again; otherwise it submits.
 */
package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (activity.orderInfo != null) {
			GroupBuyPayOrderActivity.launch(activity.mContext,
					activity.orderInfo);
			activity.finish();
		} else {
			activity.submitOrder();
		}

	}

	final GroupBuySubmitOrderActivity activity;

	SubmitOrderClickListener(GroupBuySubmitOrderActivity activity) {
		this.activity = activity;
	}
}
