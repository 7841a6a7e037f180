/*
 * Confirms leaving the gameplay screen: it uploads data, dismisses the dialog, resets progress to
 * item 1, clears the stored start time and finishes the activity.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;

class ConfirmExitClickListener implements View.OnClickListener {

	final b_channel_gameplay_activity activity;
	private final Dialog dialog;

	ConfirmExitClickListener(b_channel_gameplay_activity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.upLoadData();
		dialog.dismiss();
		// The in-memory counter and the stored GAMECURRENTTERMNUM are both reset, so a later visit
		// starts at item 1.
		activity.current_Num = 1;
		SharePreferenceManager.updata(activity,
				Constants.GAMECURRENTTERMNUM, 1);
		SharePreferenceManager.updata(activity, "USERSTARTGAMETIME", "");
		activity.finish();
	}
}
