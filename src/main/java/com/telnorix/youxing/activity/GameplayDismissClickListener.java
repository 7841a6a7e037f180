/*
 * Click listener that dismisses its dialog; it keeps a reference to the gameplay activity but does
 * not use it in onClick.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class GameplayDismissClickListener implements View.OnClickListener {

	final b_channel_gameplay_activity activity;
	private final Dialog dialog;

	GameplayDismissClickListener(b_channel_gameplay_activity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
