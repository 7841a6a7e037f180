/*
 * Dialog button handler that dismisses the dialog it is attached to and does nothing else.
 */
package com.telnorix.hotel;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final PoiOverlay overlay;
	CancelDialogListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
