/*
 * Drops one marker for the restaurant, labelled with its title and address, onto the map and
 * animates the map to it. Each run adds a new overlay, so running it twice leaves two markers.
 */
package com.telnorix.youxing.activity.recommend;

import com.telnorix.youxing.R;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RestaurantMapMarkerRunnable implements Runnable {
	final RestaurantDetailMapActivity activity;

	RestaurantMapMarkerRunnable(RestaurantDetailMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Drawable marker = activity.getResources().getDrawable(R.drawable.mapview_mark1);
		ItemizedOverlay<OverlayItem> poiOverlay = new ItemizedOverlay<OverlayItem>(marker, activity.mMapView);
		activity.mMapView.getOverlays().add(poiOverlay);
		// Coordinates become whole microdegrees, so 31.5 becomes 31500000.
		GeoPoint point = new GeoPoint((int) (activity.poi.getLatitude() * 1e6), (int) (activity.poi.getLongitude() * 1e6));
		OverlayItem item = new OverlayItem(point, activity.poi.getTitle(), activity.poi.getAddress());
		poiOverlay.addItem(item);
		// The refresh comes after the item is added, so the new overlay is included in the redraw
		// before the pan starts.
		activity.mMapView.refresh();
		activity.mMapController.animateTo(point);
	}

}
