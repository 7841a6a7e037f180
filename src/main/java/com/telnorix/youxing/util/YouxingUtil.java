/*
 * Static version and tag strings, plus mutable global switches for logging, ads and mode.
 */
package com.telnorix.youxing.util;

public class YouxingUtil {

	public static final String VER = "1.4.9";

	public static final String ADMOGO = "AdsMOGO SDK";

	public static boolean logEnabled = true;

	public static boolean isAdwoSplashSD = false;
	public static boolean adsEnabled = true;
	public static String mode = "0";

}
