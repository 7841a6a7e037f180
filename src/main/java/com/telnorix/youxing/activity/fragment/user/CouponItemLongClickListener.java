/*
 * Long-press handler that asks the coupon list fragment to show its delete dialog for the pressed
 * row.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class CouponItemLongClickListener implements OnItemLongClickListener {

	final CollectionCouponListFragment fragment;

	CouponItemLongClickListener(CollectionCouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.showDeleteDialog((int) id);
		// Returning true marks the long press as consumed, so Android does not also fire the item
		// click for it.
		return true;
	}
}
