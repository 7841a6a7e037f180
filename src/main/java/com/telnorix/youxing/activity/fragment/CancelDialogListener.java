/*
 * Dialog button listener bound to the personal fragment whose click handler takes no action,
 * leaving the dialog to its own behaviour.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDialogListener implements OnClickListener {

	final MainPersonalFragment fragment;

	CancelDialogListener(MainPersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing.
	}
	
}
