/*
 * Item click handler registered on the unpaid order list; onItemClick has an empty body, so
 * tapping a row does nothing.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class UnpayOrderItemClickListener implements OnItemClickListener {
	final OrderUnpayListFragment fragment;

	UnpayOrderItemClickListener(OrderUnpayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
