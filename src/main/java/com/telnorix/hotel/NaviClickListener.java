/*
 * Requests the selected item's detail, passing its id and its distance in meters on to
 * loadRestaurantDetail.
 */
package com.telnorix.hotel;

import android.view.View;

class NaviClickListener implements View.OnClickListener{
	final PoiOverlay overlay;
	NaviClickListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {

		overlay.loadRestaurantDetail(overlay.selectedItem.getId(),overlay.selectedItem.getDistanceMeters());
	}
}
