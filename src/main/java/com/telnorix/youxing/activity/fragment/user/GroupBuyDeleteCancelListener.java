/*
 * Dialog button handler for the group-buy list fragment that only dismisses the clicked dialog; it
 * does not read its fragment field.
 */
package com.telnorix.youxing.activity.fragment.user;

import android.content.DialogInterface;

class GroupBuyDeleteCancelListener implements DialogInterface.OnClickListener {
	
	final CollectionGroupBuyListFragment fragment;

	GroupBuyDeleteCancelListener(CollectionGroupBuyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
