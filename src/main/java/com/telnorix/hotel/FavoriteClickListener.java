/*
 * Toggles the selected item's favorite state: an item that is a favorite is removed, and any other
 * item is added, each passing its id and the current selected index.
 */
package com.telnorix.hotel;

import android.view.View;

class FavoriteClickListener  implements View.OnClickListener{
	final PoiOverlay overlay;
	FavoriteClickListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		if(overlay.selectedItem.isFavorite()) {
			overlay.removeFavorite(overlay.selectedItem.getId(),overlay.selectedIndex);
		} else {
			overlay.addFavorite(overlay.selectedItem.getId(),overlay.selectedIndex);
		}
	}            
}
