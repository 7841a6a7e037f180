package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was given.
 */
class DismissDialogListener2  implements View.OnClickListener{
	private final Dialog dialog;
	DismissDialogListener2(Dialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
