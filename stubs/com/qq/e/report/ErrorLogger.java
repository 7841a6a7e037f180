// Stand-in for the GDT (Tencent) ad SDK: its error reporter; no-op.
package com.qq.e.report;

public class ErrorLogger {

	public static void init() {
	}

	public static void report(String type, String message) {
	}
}
