package com.telnorix.hotel;

import android.view.View;

import com.baidu.mapapi.map.OverlayItem;

class NextClickListener implements View.OnClickListener{
	final PoiOverlay overlay;
	private final int itemCount;
	NextClickListener(PoiOverlay overlay, int itemCount) {
		this.overlay = overlay;
		this.itemCount = itemCount;
	}

	@Override
	public void onClick(View v) {
		
		// At the last index there is no next item, so the selection stays where it is and
		// nothing is focused.
		if (overlay.selectedIndex >= itemCount - 1)
			return;
		overlay.selectedIndex++;
		
		if (overlay.selectedIndex < itemCount)

			overlay.focusItem((OverlayItem)overlay.items.get(overlay.selectedIndex),overlay.selectedIndex,1);

	}
}
