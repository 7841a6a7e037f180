/*
 * Opens the group-buy detail screen for a tapped coupon row.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;

class CouponItemClickListener implements OnItemClickListener {
	final MyGroupBuyCouponActivity activity;

	CouponItemClickListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int i, long groupBuyId) {
		// The row id supplied by the adapter is used as the group-buy id and narrowed from long to
		// int.
		GroupBuyDetailActivity.launch(activity.mContext,
				(int) groupBuyId);
	}
}
