/*
 * Applies a location fix on the restaurant map screen. It stores the fix for navigation and shows
 * the user's address. When the restaurant has coordinates, it also shows the distance to it. It
 * then redraws the my-location overlay at the fix, and pans the map there if centerOnLocation is
 * set.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.tools.LocationManager.LocationResultListener;
import com.telnorix.youxing.util.Utils;

import java.util.List;

class RestaurantLocationListener implements LocationResultListener {
	final RestaurantDetailMapActivity activity;
	/**
	 * Fixed for each instance; when true, every fix this instance receives pans the map.
	 */
	private final boolean centerOnLocation;

	RestaurantLocationListener(RestaurantDetailMapActivity activity,
			boolean centerOnLocation) {
		this.activity = activity;
		this.centerOnLocation = centerOnLocation;
	}

	@Override
	public void locationResult(Location lc) {
		// A null fix changes nothing but locating, which every result clears.
		if (lc != null) {
			// MapNaviClickListener reads this field as the navigation start point.
			activity.currentLocation = lc;
			activity.tvAddress.setText("我在:" + lc.getAddress());
			// A restaurant coordinate of 0 on either axis counts as unknown, so the distance label
			// keeps its previous text and visibility.
			if (activity.poi != null && activity.poi.getLongitude() != 0
					&& activity.poi.getLatitude() != 0) {
				String distance = Utils.formatDistance(Utils.getDistance(
						lc.getLongitude(), lc.getLatitude(),
						activity.poi.getLongitude(), activity.poi.getLatitude()));
				activity.tvDistance.setText(distance);
				activity.tvDistance.setVisibility(View.VISIBLE);
			}
			LocationData locationData = new LocationData();
			locationData.latitude = lc.getLatitude();
			locationData.longitude = lc.getLongitude();
			locationData.accuracy = lc.getRadius();
			locationData.direction = lc.getDerect();
			List<Overlay> list = activity.mMapView.getOverlays();
			// Without an overlay list or a my-location overlay, the map marker is skipped, but the
			// address, distance and pan still apply.
			if (list != null && activity.myLocationOverlay != null) {
				// The overlay is removed before it is added again, so the list never holds it
				// twice.
				if (list.size() > 0
						&& activity.mMapView.getOverlays().contains(
								activity.myLocationOverlay)) {
					activity.mMapView.getOverlays().remove(
							activity.myLocationOverlay);
				}
				activity.myLocationOverlay.setData(locationData);
				activity.mMapView.getOverlays().add(activity.myLocationOverlay);
				activity.mMapView.refresh();
			}
			if (centerOnLocation) {
				// Degrees are scaled to whole microdegrees for GeoPoint, so 31.5 becomes 31500000.
				activity.mMapController.animateTo(new GeoPoint(
						(int) (lc.getLatitude() * 1e6),
						(int) (lc.getLongitude() * 1e6)));
			}
		}
		// Cleared on every call so the next location request can proceed.
		activity.locating = false;
	}
}
