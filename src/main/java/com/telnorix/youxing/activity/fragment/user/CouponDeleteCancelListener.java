/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the fragment it stores
 * is never read by this class.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class CouponDeleteCancelListener implements DialogInterface.OnClickListener {
	final CollectionCouponListFragment fragment;

	CouponDeleteCancelListener(CollectionCouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
