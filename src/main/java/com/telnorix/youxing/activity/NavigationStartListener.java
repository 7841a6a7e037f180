/*
 * Starts navigation in the Baidu Maps app from the user's position (mylat, mylon, myaddress) to
 * the activity's target (lat, lon, name). Degrees are converted to integer microdegrees for each
 * GeoPoint. If the SDK throws BaiduMapAppNotSupportNaviException, the activity's install prompt is
 * shown instead.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class NavigationStartListener implements View.OnClickListener {
	final a_map_navigation_activity activity;

	NavigationStartListener(a_map_navigation_activity a_map_navigation_activity1) {
		activity = a_map_navigation_activity1;
	}

	@Override
	public void onClick(View view) {
		// A latitude or longitude of exactly 0.0 is treated as having no position, so navigation
		// is refused with a toast.
		if (activity.mylat == 0.0 || activity.mylon == 0.0) {
			Toast.makeText(activity.context, "无法获取您当前位置，导航失败",
					0).show();
		} else {
			NaviPara naviPara = new NaviPara();
			GeoPoint startPoint = new GeoPoint((int) (activity.mylat * 1000000),
					(int) (activity.mylon * 1000000));
			naviPara.startPoint = startPoint;
			naviPara.startName = activity.myaddress;
			GeoPoint endPoint = new GeoPoint((int) (activity.lat * 1000000),
					(int) (activity.lon * 1000000));
			naviPara.endPoint = endPoint;
			naviPara.endName = activity.name;
			
			try {
				BaiduMapNavigation.openBaiduMapNavi(naviPara, activity);
			} catch (BaiduMapAppNotSupportNaviException e) {
				activity.showInstallBaidu();
			}
		}
	}
}
