package com.telnorix.youxing.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.telnorix.youxing.controller.LocaleUtils;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingSize;
import com.telnorix.youxing.util.YouxingTargeting;
import com.telnorix.youxing.util.YouxingUtil;

/**
 * Background start of a splash: builds the owner's config center, runs the config source chain,
 * then on the main thread either loads the splash or reports that no config exists.
 */
final class SplashInitTask implements Runnable {
	private final YouxingSplash owner;
	private final YouxingConfigInterface configInterface;
	private final Activity activity;
	private final String appId;
	private final int width;
	private final int height;

	SplashInitTask(YouxingSplash owner, YouxingConfigInterface configInterface, Activity activity, String appId,
			ViewGroup group, int width, int height) {
		this.owner = owner;
		this.configInterface = configInterface;
		this.activity = activity;
		this.appId = appId;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		L.d("AdsMOGO SDK", "splash init " + width + "x" + height);
		YouxingConfigCenter configCenter = new YouxingConfigCenter();
		configCenter.setAppid(appId);
		configCenter.setAdType(YouxingTargeting.GETINFO_SPLASH_AD);
		configCenter.setAdSize(YouxingSize.YouxingAutomaticScreen);
		configCenter.setCountryCode(YouxingTargeting.countryCode == null || YouxingTargeting.countryCode.length() == 0
				? LocaleUtils.getLanguage(activity) : YouxingTargeting.countryCode);
		owner.configCenter = configCenter;
		// A new splash waits for the server config again (SplashTimeoutTask ends the wait).
		YouxingUtil.adsEnabled = true;
		final boolean found = configCenter.refreshConfig(configInterface);
		configInterface.getHandler().post(new Runnable() {
			public void run() {
				if (found) {
					configInterface.isReadyLoadAd();
				} else {
					configInterface.isSplashNotGetInfo();
				}
			}
		});
	}
}
