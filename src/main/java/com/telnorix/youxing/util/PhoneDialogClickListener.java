/*
 * Dials the phone number whose index matches the chosen dialog item, through SystemUtil.callPhone.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.content.DialogInterface;

class PhoneDialogClickListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String[] phones;

	PhoneDialogClickListener(Context context, String[] phones) {
		this.context = context;
		this.phones = phones;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 1 dials phones[1], so phones needs an entry for each item in the dialog.
		SystemUtil.callPhone(this.context, this.phones[which]);
	}
}
