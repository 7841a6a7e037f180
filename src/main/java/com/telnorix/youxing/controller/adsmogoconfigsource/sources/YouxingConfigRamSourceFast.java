/*
 * In-memory config source: it looks up the shared static RAM map by appId + adType + countryCode
 * and adds a hit to the center's config list; on a miss it delegates the refresh to nextSource.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource.sources;

import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigSource;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;

public final class YouxingConfigRamSourceFast extends YouxingConfigSource {

    public YouxingConfigRamSourceFast(YouxingConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
    	if (configInterface == null) {
			L.i("AdsMOGO SDK", "YouxingConfigRamSourceFast refreshConfig adsMogoLayout is null");
			return;
		}

		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();
		
		if (configCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		
		YouxingConfigData ramData = null;
		
		// The size check only skips the lookup for an empty map; a non-empty map without this key
		// still leaves ramData null.
		if (YouxingConfigCenter.ramConfigMap.size() > 0) {
			L.i("AdsMOGO SDK", "ramConfig size > 0");
			
			String appid = configCenter.getAppid();
			int adType = configCenter.getAdType();
			String countryCode = configCenter.getCountryCode();
			
			ramData = (YouxingConfigData) YouxingConfigCenter.ramConfigMap.get(appid + adType + countryCode);
		}
		
		// Nothing cached in memory: fall back to the next source
		if (ramData == null) {
			L.i("AdsMOGO SDK", "ram is null");
			
			if (nextSource != null) {
				nextSource.refreshConfig();
			}
			
		}else {
			L.i("AdsMOGO SDK", "ram is not null");
			
			if (configCenter.adsMogoConfigDataList != null) {
				configCenter.adsMogoConfigDataList.addConfigData(ramData);
				// Clearing nextSource means a later miss on this object no longer falls back. If
				// the config list is null, a hit is neither added nor passed on.
				nextSource = null;
			}

		}
		
    }

}
