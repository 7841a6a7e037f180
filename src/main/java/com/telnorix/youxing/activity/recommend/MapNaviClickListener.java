/*
 * Starts Baidu Map navigation from the user's last location fix to the restaurant. Without a fix
 * it only shows an error toast. If the installed Baidu Map app cannot navigate, the activity's
 * install prompt is shown instead.
 */
package com.telnorix.youxing.activity.recommend;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.youxing.util.ToastUtil;

class MapNaviClickListener implements OnClickListener {
	final RestaurantDetailMapActivity activity;

	MapNaviClickListener(RestaurantDetailMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.currentLocation == null) {
			ToastUtil.show(activity.mContext, "导航失败，无法获取您当前位置！");
			return;
		}
		NaviPara para = new NaviPara();
		// GeoPoint takes whole microdegrees, so a latitude of 31.5 becomes 31500000, and the int
		// cast drops any fraction.
		para.startPoint = new GeoPoint(
				(int) (activity.currentLocation.getLatitude() * 1e6),
				(int) (activity.currentLocation.getLongitude() * 1e6));
		para.startName = activity.currentLocation.getAddress();
		para.endPoint = new GeoPoint(
				(int) (activity.poi.getLatitude() * 1e6),
				(int) (activity.poi.getLongitude() * 1e6));
		para.endName = activity.poi.getTitle();
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, activity);
		} catch (BaiduMapAppNotSupportNaviException e) {
			activity.showInstallBaidu();
		}
	}

}
