/*
 * Confirm button of the refund dialog: the dialog is dismissed first, and then
 * submitRefundApplication sends the request.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class RefundConfirmDialogListener implements DialogInterface.OnClickListener {

	final RefundApplicationActivity activity;

	RefundConfirmDialogListener(RefundApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitRefundApplication();
	}

}
