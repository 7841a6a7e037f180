/*
 * Runnable that animates the activity's map view to the point returned by its oi field.
 */
package com.telnorix.youxing.activity;

class MapCenterRunnable implements Runnable {
	final a_map_navigation_activity activity;

	 MapCenterRunnable(a_map_navigation_activity a_map_navigation_activity1) {
		activity = a_map_navigation_activity1;
	}

	 @Override
	 public void run() {
		 activity.mMapView.getController().animateTo(activity.oi.getPoint());
	 }
}
