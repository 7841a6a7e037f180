/*
 * Confirm handler for the navigation-failure dialog: it dismisses the dialog, then asks the Baidu
 * navigation library to get the latest map app for the overlay's activity.
 */
package com.telnorix.hotel;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

class InstallMapAppListener implements DialogInterface.OnClickListener {
	final PoiOverlay overlay;
	InstallMapAppListener(PoiOverlay overlay) {
		this.overlay = overlay;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaiduMapNavigation.GetLatestBaiduMapApp(overlay.activity);
	}

}
