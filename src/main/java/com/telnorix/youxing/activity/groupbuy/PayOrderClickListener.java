package com.telnorix.youxing.activity.groupbuy;

import android.view.View;

/**
 * 去支付：支付未结束时不再发起
 */
class PayOrderClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (!activity.paying) {
			activity.paying = true;
			new GroupBuyPayTask(activity).execute();
		}
	}

	final GroupBuyPayOrderActivity activity;

	PayOrderClickListener(GroupBuyPayOrderActivity activity) {
		this.activity = activity;
	}
}
