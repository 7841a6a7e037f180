package com.telnorix.youxing.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用日志：按策略输出到 logcat（1）和/或文件（2），关闭时不输出
 */
public class Log {

	public static final int POLICY_LOGCAT = 1;
	public static final int POLICY_FILE = 2;

	private static String path;
	private static int policy = POLICY_LOGCAT;
	private static String tag = "youxing";
	private static boolean enabled = true;
	private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

	public static void setPath(String logPath) {
		path = logPath;
	}

	public static void setPolicy(int logPolicy) {
		policy = logPolicy;
	}

	public static void setTag(String logTag) {
		tag = logTag;
	}

	public static void setEnabled(boolean logEnabled) {
		enabled = logEnabled;
	}

	public static void d(String msg) {
		write(LogLevel.DEBUG, tag, msg, null);
	}

	public static void i(String msg) {
		write(LogLevel.INFO, tag, msg, null);
	}

	public static void e(String msg) {
		write(LogLevel.ERROR, tag, msg, null);
	}

	public static void i(String logTag, String msg) {
		write(LogLevel.INFO, logTag, msg, null);
	}

	public static void e(String logTag, String msg) {
		write(LogLevel.ERROR, logTag, msg, null);
	}

	public static void e(String logTag, String msg, Throwable tr) {
		write(LogLevel.ERROR, logTag, msg, tr);
	}

	private static void write(LogLevel level, String logTag, String msg, Throwable tr) {
		if (!enabled) {
			return;
		}
		if ((policy & POLICY_LOGCAT) != 0) {
			if (level == LogLevel.ERROR) {
				android.util.Log.e(logTag, String.valueOf(msg), tr);
			} else if (level == LogLevel.DEBUG) {
				android.util.Log.d(logTag, String.valueOf(msg));
			} else {
				android.util.Log.i(logTag, String.valueOf(msg));
			}
		}
		if ((policy & POLICY_FILE) != 0 && path != null) {
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
			String line = time + " " + level + "/" + logTag + ": " + msg
					+ (tr == null ? "" : " " + android.util.Log.getStackTraceString(tr));
			WRITER.execute(new LogWriteTask(path, line));
		}
	}
}
