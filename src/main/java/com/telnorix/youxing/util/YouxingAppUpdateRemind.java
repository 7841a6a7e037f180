/*
 * Checks for a newer app build from a remote endpoint. An instance is bound to an activity and to
 * a SharedPreferences name that stores the last check time. checkUpdate and manualCheckUpdate set
 * the manual flag and start a background thread whose runnable receives this object. The
 * package-level helpers cover the rest: a device identifier, the network type, an HTTP GET that
 * returns the JSON body or null, parsing that JSON into AppUpdateInfo, and a URL built from a
 * randomly chosen domain.
 */
package com.telnorix.youxing.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telnorix.youxing.controller.listener.YouxingUpdateListener;
import com.telnorix.youxing.model.obj.AppUpdateInfo;

import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class YouxingAppUpdateRemind {
	Activity activity;
	String prefsName;
	/**
	 * One handler is created per instance and given a reference back to this object.
	 */
	Handler handler = new UpdateRemindHandler(this);
	/**
	 * Written by checkUpdate or manualCheckUpdate just before the worker thread starts with this
	 * object.
	 */
	boolean manualCheck;
	YouxingUpdateListener updateListener;
	/**
	 * Computed once during construction, so each instance keeps one randomly chosen domain; the
	 * template's %s placeholders are not filled in here.
	 */
	String updateUrl = buildUpdateUrl();
	String downloadTip;

	/**
	 * 在activity中调用
	 * <p>
	 * prefsName为保存上次检查更新时间的SharedPreferences名称
	 * 
	 * @param activity
	 * @param prefsName
	 */
	public YouxingAppUpdateRemind(Activity activity, String prefsName) {
		super();
		this.activity = activity;
		this.prefsName = prefsName;
	}

	/**
	 * 在activity中调用
	 * <p>
	 * prefsName为保存上次检查更新时间的SharedPreferences名称
	 * 
	 * @param activity
	 * @param prefsName
	 * @param listener
	 */
	public YouxingAppUpdateRemind(Activity activity, String prefsName,
			YouxingUpdateListener listener) {
		super();
		this.activity = activity;
		this.prefsName = prefsName;
		this.updateListener = listener;
	}

	/**
	 * 获取设备唯一标识<br>
	 * 
	 * <p>
	 * 有READ_PHONE_STATE权限时以DeviceId（IMEI或MEID）开头，不足15位以0补足，
	 * 再拼接去掉冒号的mac地址（获取不到时为12个0）
	 * 
	 * @param context
	 * 
	 * @return
	 */
	static String getDeviceIdentifier(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();

		try {
			// 有权限时先取IMEI号或MEID号
			if (GetUserInfo.isPermission(context,
					Manifest.permission.READ_PHONE_STATE)) {
				sb.append(telephonyManager.getDeviceId());
			}

			/*
			 * 若位数不足15位，则以0填充至15位
			 */
			while (sb.length() < 15) {
				sb.append("0");
			}

			// 手机的MAC地址
			String mac = GetUserInfo.getIDByMAC(context);
			if (!TextUtils.isEmpty(mac)) {
				// Only colons are stripped; any other separator stays in the identifier.
				mac = mac.replace(":", "");
				sb.append(mac);
			}
			
			else {
				sb.append("000000000000");
			}

		} catch (Exception e) {
			e.printStackTrace();
			L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
		}
		// Replaces the literal text that append writes for a null id. A null device id gives
		// "null" plus 11 padding zeros, which becomes 15 zeros after this replace; with no MAC
		// address, 12 more zeros follow, for 27 in all.
		return sb.toString().replace("null", "0000");
	}

	// 当前网络类型：移动网络为"2g/3g"，其余情况为"wifi"
	String getNetworkType(Context context) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			int type = activeNetworkInfo.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				return "2g/3g";
			}
			if (type == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			}
		}
		// Also reached when there is no active network, so being offline reports as wifi.
		return "wifi";
	}

	static String fetchUpdateJson(String url) {
		// Stays null unless the response is 200 with an entity whose text, with newlines removed,
		// is not ["empty"]; any exception also leaves it null.
		String result = null;
		HttpClient client = new DefaultHttpClient();
		try {
			L.i("AdsMOGO SDK", "update get url:" + url);

			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			L.d("AdsMOGO SDK", response.getStatusLine().toString());
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					L.v("AdsMOGO SDK", "updata StatusCode 200");
					String json = EntityUtils.toString(entity);
					L.i("AdsMOGO SDK", "update Json:" + json);
					if (json.replace("\n", "").equals("[\"empty\"]")) {
						L.e("AdsMOGO SDK", "updata return null");
					} else {
						result = json;
					}
				} else {
					L.e("AdsMOGO SDK", "updata StatusCode not 200");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK",
					"httpGet Exception msg is " + e.getMessage());
		} finally {
			// Runs on every path, so the client's connections are released even after an
			// exception.
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	final AppUpdateInfo parseUpdateInfo(String jsonString) {
		// A null input, or a missing or mistyped value for any of pk, vnu, des, url, vna or dt,
		// yields null; ut and appName are optional and keep their defaults when they fail.
		AppUpdateInfo ui = null;
		if (jsonString == null) {
			L.e("AdsMOGO SDK",
					"YouxingAppUpdateRemind jsonString is null");
		} else {
			try {
				JSONObject json = new JSONObject(jsonString);
				L.v("AdsMOGO SDK", "parseUpdateJsonString");
				AppUpdateInfo info = new AppUpdateInfo();
				info.packageName = json.getString("pk");
				info.versionCode = json.getInt("vnu");
				info.description = json.getString("des");
				info.download_url = json.getString("url");
				info.version = json.getString("vna");
				info.date = json.getString("dt");
				try {
					info.ut = json.getInt("ut");
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "update err>" + e);
				}
				try {
					// Reads the label of the running app's own package; a null activity throws
					// here, and the outer catch then makes the whole result null.
					info.appName = this.activity.getPackageManager()
							.getPackageInfo(this.activity.getPackageName(), 0).applicationInfo
							.loadLabel(this.activity.getPackageManager())
							.toString();
				} catch (PackageManager.NameNotFoundException e) {
					L.e("AdsMOGO SDK", "update err>" + e);
				}
				ui = info;
			} catch (Exception e) {
				L.e("AdsMOGO SDK",
						"Caught JSONException in parseUpdateJsonString()", e);
			}
		}
		return ui;
	}

	// 随机选择一个三级域名拼接检查更新的链接
	String buildUpdateUrl() {
		// nextDouble lies in [0, 1), so with the four production domains a draw of 0.6 gives 2.4,
		// which truncates to index 2, "mobi".
		int index = (int) (new Random().nextDouble() * YouxingRequestDomain
				.getThirdDomains().size());
		return YouxingRequestDomain.firstCfgDomain
				+ YouxingRequestDomain.getSecondDomain()
				+ (String) YouxingRequestDomain.getThirdDomains().get(index)
				+ YouxingRequestDomain.urlUpdate;
	}

	// 上次检查更新的时间
	long getLastUpdateTime() {
		// Returns 0 when activity or prefsName is null, or when no time has been saved yet.
		if (activity != null && prefsName != null) {
			return activity.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE).getLong("mogo_update_time", 0L);
		}
		return 0L;
	}

	// 记录本次检查更新的时间
	void saveUpdateTime() {
		if (activity != null && prefsName != null) {
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					prefsName, Context.MODE_PRIVATE).edit();
			editor.putLong("mogo_update_time", System.currentTimeMillis());
			// commit writes synchronously on the calling thread, so the time is stored before this
			// method returns.
			editor.commit();
		}
	}

	/**
	 * 检查是否需要更新 <br>
	 * 本方法将会在线程中执行，所以你不必把此方法放入线程中<br>
	 * 如果需要检测更新和更新回调 你需要调用方法 setUpdateListener()
	 */
	public void checkUpdate() {
		// The flag is set before start, so the new thread sees this call's mode; a later call on
		// the same instance overwrites it for any thread still running.
		manualCheck = false;
		Thread thread = new Thread(new UpdateCheckRunnable(this));
		thread.start();
	}

	/**
	 * 手动检查是否需要更新 <br>
	 * 本方法将会在线程中执行，所以你不必把此方法放入线程中<br>
	 * 如果需要检测更新和更新回调 你需要调用方法 setUpdateListener()
	 */
	public void manualCheckUpdate() {
		manualCheck = true;
		Thread thread = new Thread(new UpdateCheckRunnable(this));
		thread.start();
	}

	/**
	 * 更新检测的回调接口<br>
	 * 在此实现你想要执行的操作
	 * 
	 * @param listener
	 */
	public void setUpdateListener(YouxingUpdateListener listener) {
		updateListener = listener;
	}
}
