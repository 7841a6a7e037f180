// Stand-in for the YCM ad SDK (AdChina global settings): the settings are accepted and have no
// effect, since no ad is ever served.
package com.telnorix.youxing.ycm.android.ads.common;

import android.app.Activity;
import android.location.LocationManager;

public class AdManager {

	private AdManager() {
	}

	public static void setAnimation(boolean animation) {
	}

	public static void setLocationManager(LocationManager locationManager) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setLogMode(boolean log) {
	}

	public static void setRelateScreenRotate(Activity activity, boolean relate) {
	}
}
