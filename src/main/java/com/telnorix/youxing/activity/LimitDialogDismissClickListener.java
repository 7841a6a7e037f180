/*
 * Click listener that dismisses its dialog on the limited gameplay screen; the stored activity
 * reference is not used in onClick.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class LimitDialogDismissClickListener implements View.OnClickListener {

	final b_channel_gameplaylimit_activity activity;
	private final Dialog dialog;

	LimitDialogDismissClickListener(
			b_channel_gameplaylimit_activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
