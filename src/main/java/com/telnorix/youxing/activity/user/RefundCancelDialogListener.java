/*
 * Cancel button of the refund confirmation dialog: it only dismisses the dialog, leaving the
 * application unsent and the screen open.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class RefundCancelDialogListener implements DialogInterface.OnClickListener {

	final RefundApplicationActivity activity;

	RefundCancelDialogListener(RefundApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
