// Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.MapController): records the
// centre and zoom level on its MapView (zoom is kept within the SDK's 3..19).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Moves the centre to point (no animation: the stand-in map draws nothing). */
	public void animateTo(GeoPoint point) {
		mapView.setCenter(point);
	}

	public float setZoom(float zoomLevel) {
		return mapView.setZoom(zoomLevel);
	}

	/** Map taps are not simulated by the stand-in; the setting is accepted. */
	public void enableClick(boolean enable) {
	}
}
