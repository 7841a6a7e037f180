/*
 * Applies the outcome of a location lookup on c_search_resultmap_activity. Code 1 means a position
 * arrived: it shows the address, pans the map and saves the address and coordinates to shared
 * preferences. Code 2 shows a failure toast. Either way the progress dialog is then closed.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.youxing.tools.SharePreferenceManager;

class LocationHandler extends Handler {
	final c_search_resultmap_activity activity;

	LocationHandler(c_search_resultmap_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			String address = activity.myaddress;
			if (address.contains("上海市")) {
				// Keeps only the text after the first "市". The label is left unchanged when the
				// address lacks the "上海市" prefix.
				String myaddress = address.substring(address.indexOf("市") + 1,
						address.length());
				activity.mylocation.setText("我在:" + myaddress);// 更新我的位置
			}
			// GeoPoint takes integer microdegrees, so a latitude of 31.2304 becomes 31230400. The
			// cast truncates rather than rounds.
			activity.mMapController.animateTo(new GeoPoint(
					(int) (activity.mylat * 1e6), (int) (activity.mylon * 1e6)));
			SharePreferenceManager.updata(activity, "myaddress",
					activity.myaddress);
			// Coordinates are stored as strings, so readers must parse them back into numbers.
			SharePreferenceManager.updata(activity, "lon", String.valueOf(activity.mylon));
			SharePreferenceManager.updata(activity, "lat", String.valueOf(activity.mylat));
		} else if (msg.what == 2) {
			Toast.makeText(activity.mContext, "暂时无法获取到您的位置，请稍后再试",
					Toast.LENGTH_SHORT).show();
		}
		// Dismissed for every message code, including unknown ones, so the dialog cannot stay up
		// after the location flow ends.
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
