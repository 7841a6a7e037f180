package com.telnorix.youxing.audience;

import android.app.Activity;
import android.os.Build;

import com.telnorix.youxing.informationflow.util.DeviceUtils;
import com.telnorix.youxing.informationflow.util.HttpRequester;
import com.telnorix.youxing.informationflow.util.L;
import com.telnorix.youxing.informationflow.util.YouxingRequestDomain;

import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import org.apache.http.client.methods.HttpGet;

/**
 * 受众检测
 * 
 * @fileName AudienceReporter.java
 */
public final class AudienceReporter {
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
            List<String> adServers = YouxingRequestDomain.getDomainSuffixes();
            // Picks one suffix at random on each call. An empty suffix list makes the modulo
            // divide by zero.
            String serverDomain = adServers.get(Math.abs(new Random().nextInt()) % adServers.size());
            
			// 编号
			String kAppId = mAppId;
			// UUID
			String uid = DeviceUtils.getUuid(mActivity);
			// 包名
			String pn = DeviceUtils.getPackageName(mActivity);
			// 发布渠道
			String uv = DeviceUtils.getChannel(mActivity);
			// 版本
			String uc = DeviceUtils.getVersionCode(mActivity) + "";
			// 网络类型
			String nt = DeviceUtils.getNetworkType(mActivity);
			// 运营商
			String mn = DeviceUtils.getOperator(mActivity);
			// 系统版本
			String os = URLEncoder.encode(Build.VERSION.RELEASE);
			// 设备型号
			String dn = URLEncoder.encode(Build.MODEL);
			// 设备名称
			String sn = DeviceUtils.getDeviceName(mActivity);
			// 设备 session串
			String si = DeviceUtils.getSessionId();
			// 分辨率
			String ra = DeviceUtils.getResolution(mActivity);
			//国家
			String cn = "cn";		

			// Fourteen %s slots take the fourteen arguments in order, and si=%s%s joins sn and si
			// into one value. Of these, only os and dn are URL-encoded here.
			String audianceUrl = String.format(
				"http://cfg." + YouxingRequestDomain.getDomainName() + serverDomain
					+ "/Audiance.ashx?aid=%s&uid=%s&vr=%s&pn=%s&uv=%s&uc=%s&nt=%s&mn=%s&os=%s&"
					+ "dn=%s&si=%s%s&ra=%s&cn=%s",
				kAppId, uid, "1.4.1", pn,
				uv, uc, nt, mn, os, dn, sn, si, ra,cn);

			L.i("AdsMOGO SDK", "audianceUrl>>>>>" + audianceUrl);
			HttpRequester httpRequester = new HttpRequester();
			// The status code is only logged. It is neither returned nor retried.
			int status = httpRequester.execute(new HttpGet(audianceUrl));

			L.i("AdsMOGO SDK", "sendAudiance finish status code-->"
				+ status);
		}

	}
}
