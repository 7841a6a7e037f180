/*
 * On click, switches the given button's background to the actionsheetitemoff drawable and then
 * dismisses the dialog; it differs from DialogDismissClickListener only in using the off drawable.
 */
package com.telnorix.youxing.util;

import com.telnorix.youxing.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class DialogCloseClickListener implements View.OnClickListener {
	private final Button button;
	private final Dialog dialog;

	DialogCloseClickListener(Button button, Dialog dialog) {
		this.button = button;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.button.setBackgroundResource(R.drawable.actionsheetitemoff);

		this.dialog.dismiss();
	}
}
