/*
 * Integer codes 0 to 3 select an ad size, with the last meaning automatic screen fit.
 */
package com.telnorix.youxing.util;

/**
 * 广告大小
 * 
 * 
 */
public class YouxingSize {
	public static final int AdsMoGoBanner = 0;
	public static final int AdsMoGoMediumBanner = 1;
	public static final int AdsMoGoLargerBanner = 2;
	public static final int YouxingAutomaticScreen = 3;
}
