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
		
		// The increment happens before the check. With count 5 and index 4, the index becomes 5
		// and nothing is focused.
		overlay.selectedIndex++;
		
		if (overlay.selectedIndex < itemCount)

			overlay.focusItem((OverlayItem)overlay.items.get(overlay.selectedIndex),overlay.selectedIndex,1);

	}
}
