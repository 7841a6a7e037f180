/*
 * Dialog button handler that does nothing, so the button has only the dialog's own default effect.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class NoopClickListener implements android.content.DialogInterface.OnClickListener {
	final EditInfoActivity activity;

	NoopClickListener(EditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
