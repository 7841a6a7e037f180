/*
 * On click, resets the button to the actionsheetitemoff drawable, runs the executable's
 * executeWeixinFriendShip action and then dismisses the dialog.
 */
package com.telnorix.youxing.util;

import com.telnorix.youxing.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class ShareWeixinFriendClickListener implements View.OnClickListener {
	private final Button button;
	private final Executable executable;
	private final Dialog dialog;

	ShareWeixinFriendClickListener(Button button, Executable executable,
			Dialog dialog) {
		this.button = button;
		this.executable = executable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.button.setBackgroundResource(R.drawable.actionsheetitemoff);
		// The executable must be non-null; if this call throws, the dismiss below is skipped.
		this.executable.executeWeixinFriendShip();
		this.dialog.dismiss();
	}

}
