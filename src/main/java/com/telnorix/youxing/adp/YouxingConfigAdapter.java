package com.telnorix.youxing.adp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.model.obj.Extra;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置的解析与本地保存。
 * <p>
 * A config (one section of the server's answer or of the offline file) is
 * {"extra":{...},"rations":[{...},...]}; the keys of "extra" and of each ration are the field names of
 * Extra and Ration, and an absent key keeps the field's default. A ration's "key" may be a JSON
 * object (custom platforms read APPID-1/APPID-2 from it).
 */
public class YouxingConfigAdapter {
	private static final String PREFS = "youxing_ad_config";

	/**
	 * The config stored for this place, or null when none is stored or it no longer parses.
	 */
	public static YouxingConfigData loadConfigFromRom(Activity activity, String appid, String adType,
			String countryCode) {
		if (activity == null) {
			return null;
		}
		String json = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				.getString(appid + adType + countryCode, null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return parseConfigData(json, countryCode);
	}

	public static void saveConfigToRom(Activity activity, String appid, String adType, String countryCode,
			String json) {
		if (activity == null) {
			return;
		}
		activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(appid + adType + countryCode, json).commit();
	}

	/**
	 * Rations sorted by priority. A ration with isCc set serves only the countries listed in its cc
	 * (comma separated). Returns null when json is not a JSON object.
	 */
	public static YouxingConfigData parseConfigData(String json, String countryCode) {
		try {
			JSONObject object = new JSONObject(json);
			YouxingConfigData configData = new YouxingConfigData();
			configData.setExtra(parseExtra(object.optJSONObject("extra")));

			ArrayList<Ration> rations = new ArrayList<Ration>();
			JSONArray array = object.optJSONArray("rations");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item == null) {
					continue;
				}
				Ration ration = parseRation(item);
				if (ration.isCc && !Arrays.asList(ration.cc.split(",")).contains(countryCode)) {
					continue;
				}
				rations.add(ration);
			}
			Collections.sort(rations);
			configData.setRations(rations);
			return configData;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "parseConfigData err:" + e);
			return null;
		}
	}

	private static Extra parseExtra(JSONObject o) {
		Extra extra = new Extra();
		if (o == null) {
			return extra;
		}
		extra.locationOn = o.optInt("locationOn", extra.locationOn);
		extra.bgColor = o.optString("bgColor", extra.bgColor);
		extra.textColor = o.optString("textColor", extra.textColor);
		extra.cycleTime = o.optInt("cycleTime", extra.cycleTime);
		extra.transition = o.optInt("transition", extra.transition);
		extra.improveClick = o.optInt("improveClick", extra.improveClick);
		extra.timestamp = o.optString("timestamp", extra.timestamp);
		extra.version = o.optInt("version", extra.version);
		extra.packageName = o.optString("packageName", extra.packageName);
		extra.SDKversion = o.optInt("SDKversion", extra.SDKversion);
		extra.adFirst = o.optInt("adFirst", extra.adFirst);
		extra.closeAdOn = o.optInt("closeAdOn", extra.closeAdOn);
		extra.rate = o.optString("rate", extra.rate);
		extra.cl = o.optBoolean("cl", extra.cl);
		extra.ach = o.optInt("ach", extra.ach);
		extra.ib = o.optInt("ib", extra.ib);
		extra.bai = o.optInt("bai", extra.bai);
		extra.transitionResult = o.optInt("transitionResult", extra.transitionResult);
		extra.insc = o.optInt("insc", extra.insc);
		return extra;
	}

	private static Ration parseRation(JSONObject o) {
		Ration ration = new Ration();
		ration.nid = o.optString("nid", ration.nid);
		ration.type = o.optInt("type", ration.type);
		ration.name = o.optString("name", ration.name);
		ration.weight = o.optDouble("weight", ration.weight);
		ration.key = o.optString("key", ration.key);
		ration.priority = o.optInt("priority", ration.priority);
		ration.testmodel = o.optBoolean("testmodel", ration.testmodel);
		ration.tag = o.optString("tag", ration.tag);
		ration.isS2s = o.optBoolean("isS2s", ration.isS2s);
		ration.isCc = o.optBoolean("isCc", ration.isCc);
		ration.cc = o.optString("cc", ration.cc);
		ration.videoend = o.optInt("videoend", ration.videoend);
		ration.isVideo = o.optInt("isVideo", ration.isVideo);
		ration.videoplaytime = o.optString("videoplaytime", ration.videoplaytime);
		ration.timeOut = o.optInt("timeOut", ration.timeOut);
		ration.thirdDomain = o.optString("thirdDomain", ration.thirdDomain);
		ration.ate = o.optInt("ate", ration.ate);
		return ration;
	}
}
