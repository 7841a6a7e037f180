/*
 * Receives location fixes for the navigation map screen and copies each one into the activity: the
 * address text, coordinates, accuracy radius and direction. It also increments the static fix
 * counter whose value getMyLocation captures when it starts a request. Then it pushes the data
 * into the my-location overlay and refreshes the map.
 */
package com.telnorix.youxing.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听，收到新位置时更新我的位置图层
 */
public class NavigationLocationListener implements BDLocationListener {

	final a_map_navigation_activity activity;
	public NavigationLocationListener(a_map_navigation_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped before the counter moves.
		if (location == null)
			return;
		a_map_navigation_activity.count++;
		activity.myaddress = location.getAddrStr();
		activity.mylat=location.getLatitude();
		activity.mylon=location.getLongitude();
		activity.locData.latitude = location.getLatitude();
		activity.locData.longitude = location.getLongitude();
		activity.locData.accuracy = location.getRadius();
		activity.locData.direction = location.getDerect();
		activity.myLocationOverlay.setData(activity.locData);
		// Removing before adding keeps the overlay in the map's list once across repeated fixes.
		activity.mMapView.getOverlays().remove(activity.myLocationOverlay);
		activity.mMapView.getOverlays().add(activity.myLocationOverlay);
		activity.mMapView.refresh();
}
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
