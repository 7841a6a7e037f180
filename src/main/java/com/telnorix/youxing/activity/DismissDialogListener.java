/*
 * Dialog button handler for the map navigation screen that only dismisses the dialog; it never
 * uses the held activity.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final a_map_navigation_activity activity;

	DismissDialogListener(a_map_navigation_activity a_map_navigation_activity) {
		activity = a_map_navigation_activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
