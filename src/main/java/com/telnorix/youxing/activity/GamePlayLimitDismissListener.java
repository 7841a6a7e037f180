/*
 * Click handler that dismisses the dialog passed to its constructor and does nothing else.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.view.View;

class GamePlayLimitDismissListener  implements View.OnClickListener{
	private final Dialog dialog;
	GamePlayLimitDismissListener(Dialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
