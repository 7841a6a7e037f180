/*
 * Runs an optional action and then closes a dialog when a view is clicked.
 */
package com.telnorix.youxing.util;

import android.app.Dialog;
import android.view.View;

class ExecutableClickListener implements View.OnClickListener {
	private final MyExecutable executable;
	private final Dialog dialog;

	ExecutableClickListener(MyExecutable executable, Dialog dialog) {
		this.executable = executable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A null action is allowed, and the dialog is still dismissed.
		if (null != this.executable) {
			this.executable.execute();
		}
		dialog.dismiss();
	}

}
