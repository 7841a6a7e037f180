// Stand-in for the Baidu map SDK's my-location overlay (com.baidu.mapapi.map.MyLocationOverlay): keeps
// the LocationData it is given and draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}
}
