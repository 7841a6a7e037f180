package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.telnorix.youxing.activity.user.MyOrderDetailActivity;

class PaidOrderItemClickListener implements OnItemClickListener {
	final OrderPaidListFragment fragment;

	PaidOrderItemClickListener(OrderPaidListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The ListView position counts the list's header rows, so they are taken off before the
		// order id lookup.
		MyOrderDetailActivity.launch(fragment.getActivity(), fragment.paidListAdapter
				.getOrderId(position - ((ListView) parent).getHeaderViewsCount()));
	}
}
