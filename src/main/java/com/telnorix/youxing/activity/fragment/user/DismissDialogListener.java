/*
 * Dialog button handler for the restaurant list fragment that only dismisses the clicked dialog;
 * the stored fragment is not used here.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final CollectionRestaurantListFragment fragment;

	DismissDialogListener(CollectionRestaurantListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
