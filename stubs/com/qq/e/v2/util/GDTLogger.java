// Stand-in for the GDT (Tencent) ad SDK: its logger; no-op.
package com.qq.e.v2.util;

public class GDTLogger {

	public static void d(String message) {
	}

	public static void report(String message, Throwable e) {
	}
}
