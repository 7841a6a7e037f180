/*
 * Confirm-button handler for a group-buy delete dialog. It closes the dialog, then hands the
 * stored position to the fragment's deleleCollection, so removal happens only after confirmation.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class GroupBuyDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final CollectionGroupBuyListFragment fragment;
	private final int position;

	GroupBuyDeleteConfirmListener(CollectionGroupBuyListFragment fragment,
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
