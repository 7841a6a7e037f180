package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telnorix.youxing.activity.user.MyOrderDetailActivity;

class PaidOrderItemClickListener implements OnItemClickListener {
	final OrderPaidListFragment fragment;

	PaidOrderItemClickListener(OrderPaidListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The ListView position is one ahead of the adapter index, so it is shifted down by one
		// before the order id lookup.
		MyOrderDetailActivity.launch(fragment.getActivity(), fragment.paidListAdapter
				.getOrderId(position - 1));
	}
}
