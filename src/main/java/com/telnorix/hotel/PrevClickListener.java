package com.telnorix.hotel;

import android.view.View;

import com.baidu.mapapi.map.OverlayItem;

class PrevClickListener implements View.OnClickListener{
	final PoiOverlay overlay;
	PrevClickListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		// At index 0 there is no previous item, so the selection stays where it is and
		// nothing is focused.
		if (overlay.selectedIndex <= 0)
			return;
		overlay.selectedIndex--;

		if (overlay.selectedIndex >= 0)

			overlay.focusItem((OverlayItem)overlay.items.get(overlay.selectedIndex),overlay.selectedIndex,1);
	}
}
