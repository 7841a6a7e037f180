/*
 * Static screen helpers for density scaling, a DPI-based image size bucket, orientation, and the
 * display's short and long sides. Density is read once and cached in a static field; the other
 * results are recomputed on each call.
 */
package com.telnorix.youxing.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 计算屏幕大小
 * 
 * 
 */
public class YouxingScreenCalc {
	
	private static int pngSize = -1;
	/**
	 * -1 means not yet read; getDensity fills it once, and later calls return the cached value,
	 * even when passed a different activity.
	 */
	private static double density = -1;
	private static int[] screenSize;
	
	
	/**
	 * A density of zero or less returns the input unchanged; for example, 50 at density 1.5 gives
	 * 75.0.
	 */
	public static double convertToScreenPixels(double baseDimension, double density) {
		if (density > 0) {
			return baseDimension * density;
		} else {
			return baseDimension;
		}
	}
	
	public static int convertToScreenPixels(int baseDimension, double density) {
		// Truncates: 25 at density 1.5 is 37.5, returned as 37.
		return (int) convertToScreenPixels((double) baseDimension, density);
	}

	public static int getDPI(Activity aActivityRef) {
		DisplayMetrics lDisplayMetrics = new DisplayMetrics();
		aActivityRef.getWindowManager().getDefaultDisplay().getMetrics(lDisplayMetrics);
		return lDisplayMetrics.densityDpi;
	}

	public static double getDensity(Activity aActivityRef) {
		if(YouxingScreenCalc.density == -1){
			try{
				DisplayMetrics lDisplayMetrics = new DisplayMetrics();
				aActivityRef.getWindowManager().getDefaultDisplay()
						.getMetrics(lDisplayMetrics);
				YouxingScreenCalc.density = lDisplayMetrics.density;
			}catch (Exception e) {
				L.e("AdsMOGO SDK","get density error",e);
				// A failed read caches 1.0, so no later call retries.
				YouxingScreenCalc.density = 1.0d;
			}
		}
		return YouxingScreenCalc.density;
	}

	public static int getPngSize(Activity aActivityRef) {
		int lDPI = getDPI(aActivityRef);

		// For example, 240 dpi passes both limits and gets 3; the bucket is recomputed on every
		// call.
		if (lDPI <= 120) {
			pngSize = 1;
		} else if (lDPI <= 160) {
			pngSize = 2;
		} else {
			pngSize = 3;
		}

		return pngSize;

	}

	public static boolean getScreenIsHorizontal(Context context) {
		boolean isHorizontal = true;
		int o = context.getResources().getConfiguration().orientation;
		// Only portrait reports false; any other orientation value counts as horizontal.
		switch (o) {
		case Configuration.ORIENTATION_LANDSCAPE:
			isHorizontal = true;
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			isHorizontal = false;
			break;
		default:
			isHorizontal = true;
			break;
		}
		return isHorizontal;
	}
	
	public static int[] getWidthAndHeight(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int w = wm.getDefaultDisplay().getWidth();
		int h = wm.getDefaultDisplay().getHeight();
		// Always returns {shorter, longer}: a 1920×1080 landscape display gives {1080, 1920}, and
		// the same array is kept in screenSize.
		if(h>w){
			int[] size = {w,h};
			screenSize = size;
		}else{
			int[] size = {h,w};
			screenSize = size;
		}
		return screenSize;
	}
}
