// Stand-in for the Baidu map SDK's location record (com.baidu.mapapi.map.LocationData) that
// MyLocationOverlay shows: degrees, accuracy in metres and direction.
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
