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
		// The decrement happens before the check. At index 0, it goes to -1 and nothing is
		// focused.
		overlay.selectedIndex--;

		if (overlay.selectedIndex >= 0)

			overlay.focusItem((OverlayItem)overlay.items.get(overlay.selectedIndex),overlay.selectedIndex,1);
	}
}
