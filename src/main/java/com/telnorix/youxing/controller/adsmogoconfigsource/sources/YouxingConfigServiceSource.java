/*
 * Service-call config source: it builds a YouxingConfigCallService with a timestamp taken from
 * config already in the center's list, then calls requestConfig. A returned config is cached in
 * the static RAM map and either updates the list or is added to it. When nothing comes back, it
 * falls back to nextSource only if the list is still empty.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource.sources;

import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCallService;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigSource;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.Extra;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingUtil;

public final class YouxingConfigServiceSource extends YouxingConfigSource {

    public YouxingConfigServiceSource(YouxingConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
    	if (configInterface == null) {
			L.i("AdsMOGO SDK", "YouxingConfigServiceSource refreshConfig adsMogoConfigInterface is null");
			return;
		}

		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();

		if (configCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}

		if (configCenter.adsMogoConfigDataList == null) {
			L.i("AdsMOGO SDK", "YouxingConfigServiceSource refreshConfig configList is null");
			return;
		}
		
		// The timestamp stays "" when the list is empty or the entry from getConfigData(false) has
		// no Extra; otherwise it is that Extra's timestamp.
		String timestamp = "";
		
		if (configCenter.adsMogoConfigDataList.size() > 0) {
			YouxingConfigData data = configCenter.adsMogoConfigDataList.getConfigData(false);
			Extra extra = data.getExtra();
			if (extra != null) {
				timestamp = extra.timestamp;
			}
		}
		
		// Splash ads always request the full config
		if (configCenter.getAdType() == 32) {
			timestamp = "0";
		}
		
		L.i("AdsMOGO SDK", "Config timeStamp is :" + timestamp);
		
		YouxingConfigCallService configCallService = new YouxingConfigCallService(configInterface, timestamp);

		YouxingConfigData callServiceData = configCallService.requestConfig();
		
		if (callServiceData != null) {
			L.i("AdsMOGO SDK", "YouxingConfigCallService configData is not null");
			
			String appid = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			YouxingConfigCenter.ramConfigMap.put(appid + adType + countryCode, callServiceData);
			
			// The list is updated only for splash while adsEnabled is still true, that is, before
			// SplashTimeoutTask fires one second after a ROM hit, and only with a config already
			// listed. Every other case, including a late splash response, adds instead.
			if (configCenter.getAdType() == 32 && YouxingUtil.adsEnabled
					&& configCenter.adsMogoConfigDataList.size() != 0) {
				
				L.d("AdsMOGO SDK", "splash getinfo the service");
				
				configCenter.adsMogoConfigDataList.updateConfigData(callServiceData);
			}else {
				
				L.d("AdsMOGO SDK", "splash getinfo the rom");
				configCenter.adsMogoConfigDataList.addConfigData(callServiceData);
			}
				
		}else {
			L.i("AdsMOGO SDK", "YouxingConfigCallService configData is null");
			
			// A failed request is ignored while a config from an earlier source is listed; with an
			// empty list it hands the refresh on.
			if (configCenter.adsMogoConfigDataList.size() <= 0) {
				nextSource.refreshConfig();
			}
		}
    }
}
