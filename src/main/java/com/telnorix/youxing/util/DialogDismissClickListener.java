/*
 * On click, switches the button's background to the actionsheetitemon drawable and dismisses the
 * dialog, the same steps as DialogCloseClickListener but with the on drawable.
 */
package com.telnorix.youxing.util;

import com.telnorix.youxing.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class DialogDismissClickListener implements View.OnClickListener {
	private final Button button;
	private final Dialog dialog;

	DialogDismissClickListener(Button button, Dialog dialog) {
		this.button = button;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.button.setBackgroundResource(R.drawable.actionsheetitemon);
		this.dialog.dismiss();

	}

}
