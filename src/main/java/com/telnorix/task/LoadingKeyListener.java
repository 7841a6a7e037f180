/*
 * Marks the owning task canceled when back is pressed on its loading dialog.
 */
package com.telnorix.task;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingKeyListener implements DialogInterface.OnKeyListener {
	private final LoadingTask task;

	LoadingKeyListener(LoadingTask loadingTask) {
		task = loadingTask;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			task.canceled = true;
		}
		// Returning false leaves the event unconsumed, so the dialog's own back handling still
		// runs.
		return false;
	}

}
