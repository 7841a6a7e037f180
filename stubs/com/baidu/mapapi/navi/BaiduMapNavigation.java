// Stand-in for the Baidu navigation SDK (com.baidu.mapapi.navi.BaiduMapNavigation): navigation hands
// off to the Baidu Maps app, which is never installed here, so openBaiduMapNavi always throws.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

	private BaiduMapNavigation() {
	}

	public static void openBaiduMapNavi(NaviPara para, Context context)
			throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
	}

	/** Would lead to the Baidu Maps app download; there is none to get here, so nothing happens. */
	public static void GetLatestBaiduMapApp(Context context) {
	}
}
