package com.telnorix.youxing.audience;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.GetUserInfo;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingRequestDomain;

import java.net.URLEncoder;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 受众检测
 * 
 * @fileName AudienceReporter.java
 */
public final class AudienceReporter {
	/** One session per process. */
	private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");
	/** 所在页面 */
	private Activity mActivity;
	/** 应用编号 */
	private String mAppId;

	/**
	 * Both values are kept as given. A null activity makes sendAudiance do nothing beyond the
	 * start log.
	 */
	public AudienceReporter(Activity activity, String appId) {
		this.mActivity = activity;
		this.mAppId = appId;
	}

	public final void sendAudiance() {
		L.i("AdsMOGO SDK", "sendAudiance start");
		if (mActivity != null) {
			//随机选取一个服务器域名
            List<String> adServers = YouxingRequestDomain.getThirdDomains();
            // Picks one suffix at random on each call. An empty suffix list makes the modulo
            // divide by zero.
            String serverDomain = adServers.get(Math.abs(new Random().nextInt()) % adServers.size());
            
			// 编号
			String kAppId = mAppId;
			// UUID
			String uid = GetUserInfo.getDeviceID(mActivity);
			// 包名
			String pn = GetUserInfo.getPackageName(mActivity);
			// 发布渠道
			String uv = getChannel(mActivity);
			// 版本
			String uc = GetUserInfo.getVersionCode(mActivity) + "";
			// 网络类型
			String nt = GetUserInfo.getNetworkType(mActivity);
			// 运营商
			String mn = GetUserInfo.getOperators(mActivity);
			// 系统版本
			String os = URLEncoder.encode(Build.VERSION.RELEASE);
			// 设备型号
			String dn = URLEncoder.encode(Build.MODEL);
			// 设备名称
			String sn = URLEncoder.encode(Build.DEVICE);
			// 设备 session串
			String si = SESSION_ID;
			// 分辨率
			String ra = GetUserInfo.getScreenSize(mActivity);
			//国家
			String cn = "cn";		

			// Fourteen %s slots take the fourteen arguments in order, and si=%s%s joins sn and si
			// into one value. Of these, only os, dn and sn are URL-encoded here.
			String audianceUrl = String.format(
				"http://cfg." + YouxingRequestDomain.getSecondDomain() + serverDomain
					+ "/Audiance.ashx?aid=%s&uid=%s&vr=%s&pn=%s&uv=%s&uc=%s&nt=%s&mn=%s&os=%s&"
					+ "dn=%s&si=%s%s&ra=%s&cn=%s",
				kAppId, uid, "1.4.1", pn,
				uv, uc, nt, mn, os, dn, sn, si, ra,cn);

			L.i("AdsMOGO SDK", "audianceUrl>>>>>" + audianceUrl);
			YouxingNetWorkHelper httpRequester = new YouxingNetWorkHelper();
			// The status code is only logged. It is neither returned nor retried.
			int status = httpRequester.getStatusCodeByGetType(audianceUrl);

			L.i("AdsMOGO SDK", "sendAudiance finish status code-->"
				+ status);
		}

	}

	/** The release channel, kept in the application meta-data UMENG_CHANNEL; "" when absent. */
	private static String getChannel(Activity activity) {
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
			return channel == null ? "" : URLEncoder.encode(channel.toString());
		} catch (Exception e) {
			return "";
		}
	}
}
