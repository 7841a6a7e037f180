package com.telnorix.youxing.util;

/**
 * 表单校验
 */
public class ValidateUtils {

	public static boolean isEmail(String text) {
		return Utils.isEmail(text);
	}

	public static boolean isPhone(String text) {
		return Utils.isMobile(text);
	}
}
