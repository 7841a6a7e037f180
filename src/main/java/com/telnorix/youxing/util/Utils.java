package com.telnorix.youxing.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.cache.f;
import com.android.volley.toolbox.ImageRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern URL = Pattern.compile("^(https?|rtsp|mms)://\\S+$", Pattern.CASE_INSENSITIVE);
	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
	private static final double EARTH_RADIUS = 6378137.0;

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScale(float scale, int dip) {
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * 服务器时间（秒）按格式输出
	 */
	public static String formatTimeToString(long seconds, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
	}

	/**
	 * 按格式解析时间文本，返回秒；无法解析为 0
	 */
	public static long formatTimeToLong(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime() / 1000;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * other 为 null：time（yyyy-MM-dd HH:mm）晚于当前时间；否则 other 早于 time
	 */
	public static boolean isDataOk(String time, String other) {
		long t = formatTimeToLong(time, "yyyy-MM-dd HH:mm");
		if (other == null) {
			return t * 1000 > System.currentTimeMillis();
		}
		return formatTimeToLong(other, "yyyy-MM-dd HH:mm") < t;
	}

	/**
	 * 日期（yyyy-M-d）不晚于今天
	 */
	public static boolean compareDate(String date) {
		try {
			Date day = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
			return !day.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 当前时刻在 HH:mm 的 [start, end] 之内
	 */
	public static boolean isTimeOk(String start, String end) {
		Calendar now = Calendar.getInstance();
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		return minute >= toMinutes(start) && minute <= toMinutes(end);
	}

	private static int toMinutes(String hhmm) {
		String[] parts = hhmm.split(":");
		return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
	}

	/**
	 * 自 startMillis 起经过的时间 HH:mm:ss
	 */
	public static String getTime(long startMillis) {
		long seconds = Math.max(0, (System.currentTimeMillis() - startMillis) / 1000);
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * "yyyy年MM月dd日" 是星期几
	 */
	public static String getDayOfWeek(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(date));
			return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * 两点间距离（米），经度在前
	 */
	public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lon1) - Math.toRadians(lon2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}

	/**
	 * 不足 1000 米显示整米，否则显示千米（截取一位小数）
	 */
	public static String formatDistance(double metres) {
		int count = (int) metres;
		if (count < 1000) {
			return count + "m";
		}
		String num = Double.toString(count / 1000.0);
		return num.substring(0, num.indexOf(".") + 2) + "km";
	}

	public static byte[] getBitmapBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public static boolean isMobile(String text) {
		return text != null && MOBILE.matcher(text).matches();
	}

	public static boolean isURL(String text) {
		return text != null && URL.matcher(text).matches();
	}

	public static boolean isChinese(char c) {
		return c >= 0x4E00 && c <= 0x9FA5;
	}

	public static boolean hasChinese(String text) {
		for (int i = 0; text != null && i < text.length(); i++) {
			if (isChinese(text.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 新版本号（点分数字）高于当前版本
	 */
	public static boolean compareVerson(String current, String newer) {
		String[] a = current.split("\\.");
		String[] b = newer.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? parseInt(a[i]) : 0;
			int y = i < b.length ? parseInt(b[i]) : 0;
			if (x != y) {
				return y > x;
			}
		}
		return false;
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getVersion(Context context) {
		return GetUserInfo.getVersionName(context);
	}

	public static String getDeviceId(Context context) {
		return GetUserInfo.getDeviceID(context);
	}

	/**
	 * 退出确认
	 */
	public static void exitApp(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new ExitAppDialogListener(activity))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * 按屏幕密度选图片尺寸键：small / medium / big
	 */
	public static String getImageUrlType(float density) {
		return new String[] { "small", "medium", "big" }[getImageSize(density)];
	}

	public static int getImageSize(float density) {
		if (density <= 1.0f) {
			return 0;
		}
		return density < 2.0f ? 1 : 2;
	}

	public static String getRandomString(String[] texts) {
		return texts[new Random().nextInt(texts.length)];
	}

	public static String getPhotoFileName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
	}

	public static int getGcd(int a, int b) {
		return b == 0 ? a : getGcd(b, a % b);
	}

	/**
	 * 隐去手机号中间四位
	 */
	public static String hintPhoneNum(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * 失败返回中的 failure.message
	 */
	public static String parseFailureMeassage(String json) {
		try {
			return new JSONObject(json).getJSONObject("failure").getString("message");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 预先下载竞猜图片到缓存（可在后台线程调用）
	 */
	public static void downloadGuessImage(Context context, String url) {
		f.a(context).a(new ImageRequest(url, new Response.Listener<Bitmap>() {
			public void onResponse(Bitmap response) {
			}
		}, 0, 0, Bitmap.Config.RGB_565, null));
	}
}
