/*
 * Opens the group-buy detail page for the product of the displayed order.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;

class OrderProductClickListener implements OnClickListener {
	final MyOrderDetailActivity activity;

	OrderProductClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reads productid from the stored order detail, defaulting to 0 when it is absent.
		int groupBuyId = activity.orderDetail.optInt("productid", 0);
		GroupBuyDetailActivity.launch(activity.mContext,
				groupBuyId);
	}
}
