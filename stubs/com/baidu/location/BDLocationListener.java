// Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener), as the
// map screens' NavigationLocationListener and ResultMapLocationListener implement it.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
