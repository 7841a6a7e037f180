/*
 * Baidu location listener for the result-map activity. Each non-null fix increments the activity's
 * static count and stores the address and coordinates on the activity. It also copies position,
 * radius and direction into the shared LocationData, then redraws the my-location overlay.
 */
package com.telnorix.youxing.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 监听函数，有新位置的时候，更新地图上的我的位置
 * 
 * 
 */
public class ResultMapLocationListener implements
		BDLocationListener {

	// 外部类引用
	final c_search_resultmap_activity activity;

	/** Creates a new instance of belonging to outer class. */
	public ResultMapLocationListener(
			final c_search_resultmap_activity c_search_resultmap_activity) {
		activity = c_search_resultmap_activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Null fixes are dropped without touching count or the map.
		if (location == null)
			return;
		activity.count = activity.count + 1;

		activity.myaddress = location.getAddrStr();
		activity.mylat = location.getLatitude();
		activity.mylon = location.getLongitude();

		activity.locData.latitude = location.getLatitude();
		activity.locData.longitude = location.getLongitude();

		activity.locData.accuracy = location.getRadius();

		activity.locData.direction = location.getDerect();

		activity.myLocationOverlay.setData(activity.locData);

		// Removing before adding keeps one copy of the overlay in the map's list, however many
		// fixes arrive.
		activity.mMapView.getOverlays().remove(activity.myLocationOverlay);

		activity.mMapView.getOverlays().add(activity.myLocationOverlay);
		activity.mMapView.refresh();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
