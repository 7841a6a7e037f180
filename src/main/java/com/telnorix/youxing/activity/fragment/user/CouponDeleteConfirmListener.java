/*
 * Confirm-button handler for a coupon delete dialog. It closes the dialog, then passes its stored
 * position to the fragment's deleleCollection, so removal starts only after the user confirms.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class CouponDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CollectionCouponListFragment fragment;
	private final int position;

	CouponDeleteConfirmListener(CollectionCouponListFragment fragment,
			int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.deleleCollection(position);
	}

}
