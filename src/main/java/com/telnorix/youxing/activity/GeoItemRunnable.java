/*
 * Selects the first result on the map: it binds the detail panel, focuses that overlay item and
 * pans the map to its point.
 */
package com.telnorix.youxing.activity;

import com.baidu.mapapi.map.OverlayItem;
import com.telnorix.hotel.PoiOverlayItem;

class GeoItemRunnable implements Runnable {
	final c_search_resultmap_activity activity;

	GeoItemRunnable(c_search_resultmap_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 让第一个覆盖物处于点击状态
		activity.itemOverlay.bindDetailPanel((PoiOverlayItem) activity.geoList.get(0), 0);
		// geoList must be non-empty, or get(0) throws. The entry must also be a PoiOverlayItem for
		// these casts to work.
		activity.itemOverlay.focusItem((OverlayItem) activity.geoList.get(0), 0, 1);

		activity.mMapView.getController().animateTo(
				((PoiOverlayItem) activity.geoList.get(0)).getPoint());
	}
}
