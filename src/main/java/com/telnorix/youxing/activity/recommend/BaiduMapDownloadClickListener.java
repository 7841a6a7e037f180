/*
 * Button handler for a dialog on the restaurant map screen: it closes the dialog first, then asks
 * the Baidu navigation SDK to fetch the latest Baidu Map app.
 */
package com.telnorix.youxing.activity.recommend;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

class BaiduMapDownloadClickListener implements DialogInterface.OnClickListener {
	final RestaurantDetailMapActivity activity;

	BaiduMapDownloadClickListener(RestaurantDetailMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		BaiduMapNavigation.GetLatestBaiduMapApp(activity);
	}

}
