/*
 * Button handler for a dialog on the restaurant map screen that closes the dialog and does nothing
 * else.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {
	final RestaurantDetailMapActivity activity;

	DialogDismissClickListener(RestaurantDetailMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
