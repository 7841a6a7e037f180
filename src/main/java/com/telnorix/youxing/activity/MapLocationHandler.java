/*
 * Handles location outcome messages on the map navigation screen. LocationTimeoutTask sends what 1
 * when count changed and what 2 after ten ticks without a change. For 1 it updates the label,
 * centres the map and saves the address, lon and lat to shared preferences; for 2 it shows a
 * toast. Either way the progress dialog is then closed if it is showing.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.youxing.tools.SharePreferenceManager;

class MapLocationHandler extends Handler {
	final a_map_navigation_activity activity;

	MapLocationHandler(a_map_navigation_activity a_map_navigation_activity) {
		activity = a_map_navigation_activity;
	}	
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String mystr = activity.myaddress;
			if (mystr.contains("上海市")) {
				// The label is updated only for addresses containing 上海市, and shows the text after
				// the first 市.
				int i = mystr.indexOf("市") + 1;
				int j = mystr.length();
				mystr = mystr.substring(i, j);
				activity.mylocation.setText("我在:" + mystr);
			}
			// GeoPoint takes integer microdegrees, so 31.2 degrees becomes 31200000.
			GeoPoint myPoint = new GeoPoint((int) (activity.mylat * 1000000),
					(int) (activity.mylon * 1000000));
			activity.mMapController.animateTo(myPoint);
			SharePreferenceManager.updata(activity, "myaddress",
					activity.myaddress);
			SharePreferenceManager.updata(activity, "lon", String.valueOf(activity.mylon));
			SharePreferenceManager.updata(activity, "lat", String.valueOf(activity.mylat));
		} else if (msg.what == 2) {
			Toast.makeText(activity.context, "暂时无法获取到您的位置，请稍后再试", 0)
					.show();
		}
		if (activity.pd != null && activity.pd.isShowing())
			activity.pd.dismiss();
	}
}
