/*
 * Click listener that dismisses its dialog on any click and changes nothing else on the owning
 * screen.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {

	private final Dialog dialog;

	ClosePopupClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(android.view.View view) {
		dialog.dismiss();

	}
}
