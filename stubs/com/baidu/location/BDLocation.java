// Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation): a plain value that a
// test fills through the setters and hands to LocationClient.setTestLocation.
package com.baidu.location;

public class BDLocation {

	/** Kinds of a fix that carry a position: satellite, network, offline and cached. */
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeCacheLocation = 65;

	private double latitude;
	private double longitude;
	private String addrStr;
	private float radius;
	private float derect;

	public BDLocation() {
	}

	/** A fix of this stand-in always comes from its setting or a test, and counts as a network fix. */
	public int getLocType() {
		return TypeNetWorkLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** The address of the fix, or null when none is known. */
	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	/** Heading in degrees. */
	public float getDerect() {
		return derect;
	}

	public void setDerect(float derect) {
		this.derect = derect;
	}
}
