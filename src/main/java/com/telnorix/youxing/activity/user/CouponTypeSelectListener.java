/*
 * Updates the shown coupon type name on every selection. It reloads the list from page one only
 * when the selected type differs from the current one.
 */
package com.telnorix.youxing.activity.user;

import org.selsalio.easyandroid.ui.widget.OnItemSelectedListener;

class CouponTypeSelectListener implements OnItemSelectedListener {
	final MyGroupBuyCouponActivity activity;

	CouponTypeSelectListener(MyGroupBuyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(String value, int type) {
		activity.tvTypeName.setText(value);
		if (activity.type != type) {
			activity.type = type;
			activity.pageIndex = 1;
			activity.totalRecord = 0;
			activity.groupBuyCouponListAdapter = null;
			activity.getGroupBuyCouponList();
		}
	}
}
