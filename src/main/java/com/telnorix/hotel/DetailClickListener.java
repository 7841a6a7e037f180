/*
 * Click handler that opens the detail dialog for whichever item the overlay currently has
 * selected.
 */
package com.telnorix.hotel;

import android.view.View;

class DetailClickListener implements View.OnClickListener{
	final PoiOverlay overlay;
	DetailClickListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		overlay.openDetail(overlay.selectedItem);
	}
}
