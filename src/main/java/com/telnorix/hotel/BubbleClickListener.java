/*
 * Tapping a marker's bubble deselects that item, gives it the normal marker again, removes the
 * tapped bubble view from the map and redraws the map.
 */
package com.telnorix.hotel;

import android.view.View;

class BubbleClickListener implements View.OnClickListener {
	final PoiOverlay overlay;
	private final PoiOverlayItem item;

	BubbleClickListener(PoiOverlay overlay, PoiOverlayItem item) {
		this.overlay = overlay;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

		// 取消选中并移除气泡
		item.setSelected(false);
		item.setMarker(overlay.normalMarker);
		overlay.overlay.updateItem(item);
		overlay.mapView.removeView(v);
		overlay.mapView.refresh();

	}
}
