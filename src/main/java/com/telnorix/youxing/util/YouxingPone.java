package com.telnorix.youxing.util;

/**
 * 拨打电话  存电话号码的地方
 * 
 *
 */
public class YouxingPone {

	/**
	 * 电话号码
	 */
	public static String PONE_NUM ="";
	
}
