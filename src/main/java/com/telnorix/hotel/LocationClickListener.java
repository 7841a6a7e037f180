/*
 * Starts navigation from the stored current location to the selected item's point, using the
 * item's title as the destination name.
 */
package com.telnorix.hotel;

import android.view.View;

class LocationClickListener implements View.OnClickListener{
	final PoiOverlay overlay;
	LocationClickListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {

		overlay.navigateTo(overlay.selectedItem.getPoint(),overlay.selectedItem.getItemTitle());
		
	}
}
