/*
 * Opens the coupon detail screen for a tapped row of the fragment's list, using the fragment's
 * host activity as the context.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telnorix.youxing.activity.coupon.CouponDetailActivity;

class CouponItemClickListener implements OnItemClickListener {
	final CollectionCouponListFragment fragment;

	CouponItemClickListener(CollectionCouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, not its position, selects the coupon; the adapter's long id is cast to int,
		// so it must fit in int range.
		CouponDetailActivity.launch(fragment.getActivity(), (int) id);
	}
}
