// Stand-in for the GDT (Tencent) ad SDK: its string helper.
package com.qq.e.v2.util;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
