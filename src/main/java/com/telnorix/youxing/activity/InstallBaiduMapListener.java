/*
 * Dialog button handler that first closes the dialog and then calls the Baidu map SDK's
 * GetLatestBaiduMapApp with the map navigation activity as context.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

class InstallBaiduMapListener implements DialogInterface.OnClickListener {
	final a_map_navigation_activity activity;

	InstallBaiduMapListener(a_map_navigation_activity a_map_navigation_activity) {
		activity = a_map_navigation_activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//安装新版本地图
		dialog.dismiss();
		BaiduMapNavigation.GetLatestBaiduMapApp(activity);
	}
}
