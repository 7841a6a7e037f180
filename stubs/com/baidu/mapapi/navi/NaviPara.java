// Stand-in for the Baidu navigation SDK's route request (com.baidu.mapapi.navi.NaviPara): start and
// end point with their names.
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {

	public GeoPoint startPoint;
	public String startName;
	public GeoPoint endPoint;
	public String endName;
}
