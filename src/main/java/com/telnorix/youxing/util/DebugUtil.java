/*
 * Static switches for debug output. Both log helpers write under the tag "coolgagalife", and only
 * while DEBUGLOGMODE is true.
 */
package com.telnorix.youxing.util;

import android.util.Log;

public class DebugUtil {
	
	public static boolean DEBUGLOGMODE = false;
	public static boolean DEBUGTESTMODE = false;
	
	public static void DebugLogInfo(String message){
		if(DEBUGLOGMODE==true){
			Log.i("coolgagalife", message);
		}
	}
	public static void DebugLogError(String message){
		if(DEBUGLOGMODE==true){
			Log.e("coolgagalife", message);
		}
	}
	
	/**
	 * Returns true only when both DEBUGLOGMODE and DEBUGTESTMODE are true.
	 */
	public static boolean getMode(){
		boolean mode = DEBUGLOGMODE;
		if(mode==true){
			mode = DEBUGTESTMODE;
		}
		return mode;
	}
}
