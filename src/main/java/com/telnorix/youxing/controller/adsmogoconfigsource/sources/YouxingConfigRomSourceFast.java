/*
 * ROM-backed config source: it loads saved config for the app id, ad type and country code through
 * YouxingConfigAdapter, and on a miss it passes the refresh to nextSource. On a hit it adds the
 * config to the center's list and caches it in the static RAM map. It then schedules a
 * ServiceCallRunnable so the next source still refreshes on the scheduler. For splash ad type 32
 * it also arms SplashTimeoutTask, which turns adsEnabled off after one second.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource.sources;

import android.app.Activity;

import com.telnorix.youxing.adp.YouxingConfigAdapter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigSource;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.TaskExecutor;
import com.telnorix.youxing.util.YouxingUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class YouxingConfigRomSourceFast extends YouxingConfigSource {
	/**
	 * Package-private so SplashTimeoutTask can cancel it; it is created only on the first splash
	 * hit.
	 */
	Timer timer = null;
	private TimerTask timerTask = null;
	
    public YouxingConfigRomSourceFast(YouxingConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
    	if (configInterface == null) {
			L.i("AdsMOGO SDK", "YouxingConfigRomSourceFast refreshConfig adsMogoConfigInterface is null");
			return;
		}

		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();
		
		if (configCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		
		if(configCenter.adsMogoConfigDataList == null){
			L.i("AdsMOGO SDK", "YouxingConfigRomSourceFast refreshConfig adsMogoConfigDataList is null");
			return;
		}
		
		WeakReference weakReference = configInterface
				.getActivityReference();

		if (weakReference == null) {
			L.e("AdsMOGO SDK", "weakReference is null");
			return;
		}
		Activity activity = (Activity) weakReference.get();

		if (activity == null) {
			L.i("AdsMOGO SDK", "YouxingConfigRomSourceFast refreshConfig adsMogoLayout is null");
			return;
		}
		
		YouxingConfigData romConfigFast = null;
			
		String appid = configCenter.getAppid();
		int adType = configCenter.getAdType();
		String countryCode = configCenter.getCountryCode();
		
		romConfigFast = YouxingConfigAdapter.loadConfigFromRom(activity, appid, adType + "", countryCode);
		
		if (romConfigFast == null) {
			L.i("AdsMOGO SDK", "rom is null");
			// A ROM miss turns logging off and a hit turns it back on; the flag is static, so this
			// affects every user of YouxingUtil.
			YouxingUtil.logEnabled = false;
			if (nextSource != null) {
				nextSource.refreshConfig();
			}
			
		}else {
			YouxingUtil.logEnabled = true;
			// Splash ads: end the wait for the service config after one second
			if (configCenter.getAdType() == 32) {
				if (timer == null) {
					timer = new Timer();
				}
				timerTask = new SplashTimeoutTask(this);
				// The delay is 1 * 1000 = 1000 ms. After the task fires, the service source sees
				// adsEnabled false and adds its result instead of updating.
				timer.schedule(timerTask, (1 * 1000));
			}
			
			L.i("AdsMOGO SDK", "rom not is null");
			configCenter.adsMogoConfigDataList.addConfigData(romConfigFast);
			YouxingConfigCenter.ramConfigMap.put(appid + adType + countryCode, romConfigFast);
			
			TaskExecutor scheduler = configInterface
	                .getScheduler();
			if (scheduler != null){
				// With zero delay, the next source refreshes as soon as the scheduler runs the
				// task, while the ROM config is already listed. Without a scheduler, no further
				// refresh follows.
				scheduler.schedule(new ServiceCallRunnable(this
						, romConfigFast.getExtra().timestamp
						, this), 0L, TimeUnit.SECONDS);
			}
		}
    }
}
