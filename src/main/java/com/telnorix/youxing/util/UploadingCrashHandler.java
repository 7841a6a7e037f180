/*
 * Installs itself as the default uncaught exception handler for every thread and uploads each
 * crash report on a later launch. On a crash it writes a JSON record of device fields, time,
 * connection type, run time and stack trace to external storage, then kills the process. The next
 * construction with a valid context and id reads that file, posts its fields as a form and deletes
 * it. logFields is the shared state: collectDeviceInfo fills it during construction, and
 * saveCrashLogToFile adds the per-crash fields before it serialises the map.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public final class UploadingCrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Used as both the connect timeout and the socket read timeout, in milliseconds.
	 */
	private static int timeoutMillis = 15000;
	/**
	 * The handler that was installed before this one; it is called only when the throwable is
	 * null.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static UploadingCrashHandler instance = null;
	/**
	 * Field map that is serialised as the crash record; its keys must match the ones
	 * toNameValuePairs reads back.
	 */
	private HashMap logFields = new HashMap();
	Context context;
	/**
	 * Produces a fourteen-digit local timestamp made of year, month, day, hour, minute and second.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private long startTime = 0L;
	private String appId = "";

	/**
	 * Posts the pairs as a UTF-8 form and returns the HTTP status code, or -1 if building or
	 * sending the request throws.
	 */
	private static int postCrashLog(String paramString, ArrayList paramArrayList) {
		L.i("AdsMOGO SDK", "reUrl:" + paramString);
		int i = -1;
		BasicHttpParams localBasicHttpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, timeoutMillis);
		HttpConnectionParams.setSoTimeout(localBasicHttpParams, timeoutMillis);
		HttpClient localDefaultHttpClient = new DefaultHttpClient(localBasicHttpParams);
		HttpPost localHttpPost = new HttpPost(paramString);
		try {
			localHttpPost.setEntity(new UrlEncodedFormEntity(paramArrayList, "UTF-8"));
			i = localDefaultHttpClient.execute(localHttpPost).getStatusLine().getStatusCode();
			return i;
		} catch (Exception localException) {
			L.e("AdsMOGO SDK", "sendCrashLog httpRequesGetHtml err:" + localException);
		}
		return i;
	}

	/**
	 * Singleton: only the first call's context and id count. Later calls return the existing
	 * instance until reset, even one built with a null context that installed nothing.
	 */
	public static UploadingCrashHandler getInstance(Context paramContext, String paramString) {
		if (instance == null) {
			instance = new UploadingCrashHandler(paramContext, paramString);
		}
		return instance;
	}

	/**
	 * Adds date, conntype, runtime and log to logFields and writes the whole map as one JSON
	 * object. Returns the file name, or null when storage is not mounted or the write fails.
	 */
	private String saveCrashLogToFile(Throwable e) {
		L.i("AdsMOGO SDK", "YouxingCrashHandler saveCrashLogToFile");
		String date = dateFormat.format(new Date());
		logFields.put("date", date);
		String connect_type = GetUserInfo.getNetworkType(context);
		// An empty network type becomes 0, the values 1 and 2 swap, and any other value passes
		// through unchanged.
		if (TextUtils.isEmpty(connect_type))
			connect_type = "0";
		else if ("1".equals(connect_type))
			connect_type = "2";
		else if ("2".equals(connect_type))
			connect_type = "1";

		logFields.put("conntype", connect_type);
		// Whole seconds since startTime; for example, a crash 125400 ms after start gives 125.
		int run_time = (int) ((System.currentTimeMillis() - this.startTime) / 1000L);
		logFields.put("runtime", "" + run_time);
		StringBuffer buffer = new StringBuffer();
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		e.printStackTrace();
		for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
			t.printStackTrace(printWriter);
			printWriter.append("\r\n");
		}
		String str = writer.toString();
		printWriter.close();
		buffer.append(str);
		logFields.put("log", buffer.toString());
		JSONObject localJSONObject = new JSONObject(this.logFields);
		String str1 = "MogoCrashLog.log";
		// Writes only when external storage reports mounted; otherwise the crash is not saved.
		if (Environment.getExternalStorageState().equals("mounted"))
			try {
				File localFile1 = new File(Environment.getExternalStorageDirectory() + "/MOGO/CrashInfos");
				if (!localFile1.exists())
					localFile1.mkdirs();

				// The stream is not in append mode, so each crash replaces the previous record and
				// only the latest one is kept for upload.
				FileOutputStream localFileOutputStream = new FileOutputStream(localFile1 + "/" + str1);
				try {
					localFileOutputStream.write(localJSONObject.toString().getBytes());
				} finally {
					localFileOutputStream.close();
				}
				return str1;
			} catch (FileNotFoundException localFileNotFoundException) {
				localFileNotFoundException.printStackTrace();
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		return null;
	}

	/**
	 * Turns the stored JSON into the twelve form fields in a fixed order. Malformed JSON or any
	 * missing key returns null instead of a partial list.
	 */
	private static ArrayList toNameValuePairs(String paramString) {
		ArrayList localArrayList = null;
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			localArrayList = new ArrayList();
			localArrayList.add(new BasicNameValuePair("aid", localJSONObject.getString("aid")));
			localArrayList.add(new BasicNameValuePair("pk", localJSONObject.getString("pk")));
			localArrayList.add(new BasicNameValuePair("uuid", localJSONObject.getString("uuid")));
			localArrayList.add(new BasicNameValuePair("mac", localJSONObject.getString("mac")));
			localArrayList.add(new BasicNameValuePair("device", localJSONObject.getString("device")));
			localArrayList.add(new BasicNameValuePair("os", localJSONObject.getString("os")));
			localArrayList.add(new BasicNameValuePair("sdkver", localJSONObject.getString("sdkver")));
			localArrayList.add(new BasicNameValuePair("appver", localJSONObject.getString("appver")));
			localArrayList.add(new BasicNameValuePair("date", localJSONObject.getString("date")));
			localArrayList.add(new BasicNameValuePair("conntype", localJSONObject.getString("conntype")));
			localArrayList.add(new BasicNameValuePair("runtime", localJSONObject.getString("runtime")));
			localArrayList.add(new BasicNameValuePair("log", localJSONObject.getString("log")));
		} catch (Exception localException) {
			localArrayList = null;
		}
		return localArrayList;
	}

	/**
	 * Drops only the singleton reference; the handler stays installed as the process default.
	 */
	public static void reset() {
		instance = null;
	}

	/**
	 * Nothing happens unless a context and a non-empty app id are given. The cached upload runs
	 * first and synchronously on this thread, before the new handler is installed.
	 */
	private UploadingCrashHandler(Context paramContext, String paramString) {
		L.i("AdsMOGO SDK", "YouxingCrashHandler init");
		if ((paramContext != null) && (!TextUtils.isEmpty(paramString))) {
			L.i("AdsMOGO SDK", "init");
			sendCachedCrashLog();
			this.startTime = System.currentTimeMillis();
			this.appId = paramString;
			this.context = paramContext;
			collectDeviceInfo();
			// The previous default is saved before it is replaced, so a null throwable can still
			// be passed on.
			this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	private UploadingCrashHandler() {
	}

	/**
	 * Reads the saved record, joining its lines without separators, posts it and deletes the file;
	 * it returns at once if no record exists.
	 */
	private void sendCachedCrashLog() {
		FileInputStream localFileInputStream = null;
		L.i("AdsMOGO SDK", "YouxingCrashHandler sendCrashLog2PM");
		String str1 = Environment.getExternalStorageDirectory() + "/MOGO/CrashInfos/MogoCrashLog.log";
		File localFile = new File(str1);
		if (!localFile.exists())
			return;

		L.i("AdsMOGO SDK", "sendCrashLog2PM");
		StringBuffer localStringBuffer = new StringBuffer();
		BufferedReader localBufferedReader = null;
		try {
			localFileInputStream = new FileInputStream(str1);
			localBufferedReader = new BufferedReader(new InputStreamReader(localFileInputStream,
					"UTF-8"));
			while (true) {
				String str2 = localBufferedReader.readLine();
				if (str2 == null)
					break;
				localStringBuffer.append(str2);
			}
			ArrayList localArrayList = toNameValuePairs(localStringBuffer.toString());
			// Picks a uniform index into the third-domain list: with 3 entries and a draw of 0.72,
			// 3 * 0.72 = 2.16, which truncates to index 2. An empty list makes get(0) throw; the
			// generic catch handles that and the file is kept.
			int i = (int) (YouxingRequestDomain.getThirdDomains().size() * new Random().nextDouble());
			String str3 = "http://cfg." + YouxingRequestDomain.getSecondDomain()
					+ (String) YouxingRequestDomain.getThirdDomains().get(i) + "/crashlog";
			L.i("AdsMOGO SDK", "parseJsonSendLog url:" + str3);
			L.e("AdsMOGO SDK", "CrashLog code:" + postCrashLog(str3, localArrayList));
			// The file is deleted whatever status code comes back, including -1, so a failed
			// upload is not retried.
			localFile.delete();
		} catch (FileNotFoundException localFileNotFoundException) {
			localFileNotFoundException.printStackTrace();
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			try {
				instance = null;
				if (localBufferedReader != null)
					localBufferedReader.close();
				if (localFileInputStream != null)
					localFileInputStream.close();
			} catch (IOException localIOException5) {
				localIOException5.printStackTrace();
			}
		}
	}

	/**
	 * Clears logFields and fills the eight per-device fields; sdkver is a fixed string. If a
	 * lookup throws, the fields put before it remain and the rest are missing, which later makes
	 * toNameValuePairs return null.
	 */
	private void collectDeviceInfo() {
		L.i("AdsMOGO SDK", "YouxingCrashHandler getDeviceInfo");
		try {
			if (this.logFields == null)
				this.logFields = new HashMap();
			
			this.logFields.clear();
			this.logFields.put("aid", this.appId);
			this.logFields.put("pk", GetUserInfo.getPackageName(this.context));
			this.logFields.put("uuid", GetUserInfo.getImei(this.context));
			this.logFields.put("mac", GetUserInfo.getIDByMAC(this.context));
			this.logFields.put("device", Build.MODEL);
			String str1 = "Android_" + Build.VERSION.RELEASE;
			this.logFields.put("os", str1);
			String str2 = "323";
			this.logFields.put("sdkver", str2);
			String str3 = "" + GetUserInfo.getVersionCode(this.context);
			this.logFields.put("appver", str3);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public final void uncaughtException(Thread paramThread, Throwable paramThrowable) {
		boolean flag;
		if (paramThrowable == null)
			flag = false;
		else {
			new ErrorToastThread(this).start();
			saveCrashLogToFile(paramThrowable);
			flag = true;
		}
		if ((!flag) && (this.defaultHandler != null)) {
			this.defaultHandler.uncaughtException(paramThread, paramThrowable);
			return;
		}
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
		}
		Process.killProcess(Process.myPid());
		System.exit(1);
	}
}
