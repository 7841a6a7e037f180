package com.telnorix.youxing.controller.adsmogoconfigsource;

import com.telnorix.youxing.controller.adsmogoconfigsource.sources.YouxingConfigRamSourceFast;
import com.telnorix.youxing.controller.adsmogoconfigsource.sources.YouxingConfigRomSourceFast;
import com.telnorix.youxing.controller.adsmogoconfigsource.sources.YouxingConfigServiceSource;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.YouxingConfigDataList;
import com.telnorix.youxing.util.L;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What one ad place asks for (app id, ad type, size, country) and the configs found for it.
 */
public class YouxingConfigCenter {
	/**
	 * Configs already loaded in this process, keyed appid + adType + countryCode (e.g. "abc2cn").
	 */
	public static Map ramConfigMap = new ConcurrentHashMap();

	public YouxingConfigDataList adsMogoConfigDataList = new YouxingConfigDataList();

	private String appid = "";
	/** 2 banner, 6 fullscreen, 32 splash */
	private int adType;
	/** YouxingSize: 0 = 320x50 ... 3 = automatic */
	private int adSize;
	/** "cn" selects the Chinese config */
	private String countryCode = "";

	/**
	 * Runs the source chain memory → stored → server → offline file on the calling thread (not the
	 * main thread: the server source waits for the network). Returns whether a config was found.
	 */
	public boolean refreshConfig(YouxingConfigInterface configInterface) {
		YouxingConfigSource ram = new YouxingConfigRamSourceFast(configInterface);
		YouxingConfigSource rom = new YouxingConfigRomSourceFast(configInterface);
		YouxingConfigSource service = new YouxingConfigServiceSource(configInterface);
		ram.nextSource = rom;
		rom.nextSource = service;
		service.nextSource = new YouxingConfigOfflineFileSource(configInterface);
		try {
			ram.refreshConfig();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "refreshConfig err:" + e);
		}
		return adsMogoConfigDataList.size() > 0;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public int getAdSize() {
		return adSize;
	}

	public void setAdSize(int adSize) {
		this.adSize = adSize;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
