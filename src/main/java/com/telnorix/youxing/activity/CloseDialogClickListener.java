/*
 * Click listener that only dismisses the dialog it was built with and has no other effect.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

	private final Dialog dialog;

	CloseDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
