package com.telnorix.youxing.util;

import android.util.Log;

/**
 * 广告 SDK 部分的 logcat 日志，YouxingUtil.logEnabled 为 false 时不输出
 */
public class L {

	public static void d(String tag, String msg) {
		if (YouxingUtil.logEnabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void d_developer(String tag, String msg) {
		d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (YouxingUtil.logEnabled) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (YouxingUtil.logEnabled) {
			Log.i(tag, String.valueOf(msg), tr);
		}
	}

	public static void v(String tag, String msg) {
		if (YouxingUtil.logEnabled) {
			Log.v(tag, String.valueOf(msg));
		}
	}

	public static void w(String tag, String msg) {
		if (YouxingUtil.logEnabled) {
			Log.w(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (YouxingUtil.logEnabled) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (YouxingUtil.logEnabled) {
			Log.e(tag, String.valueOf(msg), tr);
		}
	}
}
