package com.telnorix.youxing.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import com.telnorix.youxing.adp.YouxingConfigAdapter;
import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingRequestDomain;
import com.telnorix.youxing.util.YouxingUtilTool;

import java.net.URLEncoder;

/**
 * Asks the config server (cfg.<second domain><third domain>/cf/appid/adType/countryCode/timestamp)
 * for the config of one ad place. The server answers the config, or {"rts":..} when the config it
 * holds is still the one of the timestamp sent.
 */
public class YouxingConfigCallService {
	private YouxingConfigInterface configInterface;
	private String timestamp;

	public YouxingConfigCallService(YouxingConfigInterface configInterface, String timestamp) {
		this.configInterface = configInterface;
		this.timestamp = timestamp == null ? "" : timestamp;
	}

	/**
	 * Blocks for the network, so call it off the main thread. A new config is also stored for the
	 * stored-config source. Returns null when the request fails, the config is unchanged or the
	 * answer does not parse.
	 */
	public YouxingConfigData requestConfig() {
		if (configInterface == null) {
			return null;
		}
		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();
		if (configCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return null;
		}
		String appid = configCenter.getAppid();
		String adType = configCenter.getAdType() + "";
		String countryCode = configCenter.getCountryCode();
		String url = YouxingRequestDomain.firstCfgDomain + YouxingRequestDomain.getSecondDomain()
				+ YouxingRequestDomain.getThirdDomain()
				+ String.format(YouxingRequestDomain.urlConfig, encode(appid), adType,
						encode(countryCode), encode(timestamp));
		L.i("AdsMOGO SDK", "config url:" + url);

		String content = new YouxingNetWorkHelper().getContentByGetType(url);
		if (TextUtils.isEmpty(content)) {
			L.e("AdsMOGO SDK", "config service answered nothing");
			return null;
		}
		if (YouxingUtilTool.hasRtsField(content)) {
			L.i("AdsMOGO SDK", "config not changed since " + timestamp);
			return null;
		}
		YouxingConfigData configData = YouxingConfigAdapter.parseConfigData(content, countryCode);
		if (configData != null && configInterface.getActivityReference() != null) {
			Activity activity = configInterface.getActivityReference().get();
			if (activity != null) {
				YouxingConfigAdapter.saveConfigToRom(activity, appid, adType, countryCode, content);
			}
		}
		return configData;
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
