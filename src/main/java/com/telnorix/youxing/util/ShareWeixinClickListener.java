/*
 * On click, resets the button to the actionsheetitemoff drawable, runs the executable's
 * executeWeixin action and then dismisses the dialog.
 */
package com.telnorix.youxing.util;

import com.telnorix.youxing.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class ShareWeixinClickListener implements View.OnClickListener {
	private final Button button;
	private final Executable exectutable;
	private final Dialog dialog;

	ShareWeixinClickListener(Button button, Executable executable,
			Dialog dialog) {
		this.button = button;
		this.exectutable = executable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.button.setBackgroundResource(R.drawable.actionsheetitemoff);
		// The executable must be non-null; if this call throws, the dismiss below is skipped.
		this.exectutable.executeWeixin();
		this.dialog.dismiss();

	}

}
