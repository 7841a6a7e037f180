// Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption): the
// values are kept and have no effect.
package com.baidu.location;

public class LocationClientOption {

	private String addrType;
	private boolean openGps;
	private String coorType;

	public LocationClientOption() {
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}
}
