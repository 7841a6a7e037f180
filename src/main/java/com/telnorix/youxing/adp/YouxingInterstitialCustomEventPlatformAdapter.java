/*
 * Base for interstitial adapters whose platform work lives in subclasses: handle starts the full
 * timer and then calls startRequestInterstitialAd, and showInterstitialAd ends in
 * startShowInterstitialAd. Subclasses report back through the protected notify methods, which map
 * onto the inherited send methods. A successful show arms a 90-second close timer held in
 * closeTimer, and either notifyAdsmogoAdCloseed or the timer's CloseTimeoutTask cancels it and
 * sends a close. Platform IDs are read from the ration's key, parsed as a JSON object.
 */
package com.telnorix.youxing.adp;

import android.app.Activity;

import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;

import java.lang.ref.WeakReference;
import java.util.Timer;

import org.json.JSONObject;

public abstract class YouxingInterstitialCustomEventPlatformAdapter extends YouxingAdapter {
	
	/**
	 * Non-null only between a successful show and the close, whether the close is reported or
	 * timed out; cancelCloseTimer sets it back to null.
	 */
	private Timer closeTimer = null;

	public YouxingInterstitialCustomEventPlatformAdapter(YouxingConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform start,name:"+ration.name);
	}
	public abstract void startShowInterstitialAd();
	public abstract void startRequestInterstitialAd();
	public abstract void onFinishClearCache();
	
	/**
	 * Follows the config reference and then the activity reference, returning null if the config
	 * is gone, it has no activity reference, or the activity was collected.
	 */
	protected Activity getCurrActivity() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform getYouxingActivity");
		YouxingConfigInterface adsMogoConfigInterface=adsMogoConfigInterfaceReference.get();
		if(adsMogoConfigInterface==null){
			return null;
		}
		WeakReference<Activity> activityReference = adsMogoConfigInterface.getActivityReference();

		if (activityReference == null) {
			return null;
		}
		Activity activity = activityReference.get();
		return activity;
	}
	
	protected String getAdsPlatformName() {
		String name="";
		if(getRation()!=null){
			name=getRation().name;
		}
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform getAdsPlatformName:"+name);
		return name;
	}
	
	protected void notifyAdsmogoAdRequestAdSuccess() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
		sendInterstitialRequestResult(true);
	}

	protected void notifyAdsmogoAdRequestAdFail() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdFail");
		sendInterstitialRequestResult(false);
	}

	protected void notifyAdsmogoAdClicked() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform notifyAdsmogoAdClicked");
		sendInterstitialClickCount();
	}

	protected void notifyAdsmogoAdShowSuccess() {
		sendInterstitialShowSucceed();
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform startColseedTimer");
        // Cancelling first means a repeated show success leaves one pending close timeout instead
        // of two timers.
        cancelCloseTimer();
        closeTimer = new Timer();
        // 90*1000 ms is 90 seconds; after that CloseTimeoutTask reports the ad closed even if the
        // platform never did.
        closeTimer.schedule(new CloseTimeoutTask(this), 90*1000);
	}

	/**
	 * Idempotent: a second call finds closeTimer null and only logs.
	 */
	final void cancelCloseTimer() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform shoutdownColseedTimer");
		if (closeTimer != null) {
			closeTimer.cancel();
			closeTimer = null;
		}
	}

	protected void notifyAdsmogoAdCloseed() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform notifyAdsmogoAdCloseed");
		cancelCloseTimer();
		sendInterstitialCloseed(false);
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "ad : " + getAdsPlatformName() + " time out");
		sendInterstitialRequestResult(false);
	}
	@Override
	public void clearCache() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform onFinishClearCache");
		super.clearCache();
		onFinishClearCache();
	}

	@Override
	public void showInterstitialAd() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform startShowInterstitialAd");
		super.showInterstitialAd();
		startShowInterstitialAd();
	}
	
	@Override
	public void handle() {
		startFullTimer();
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform startRequestInterstitialAd");
        startRequestInterstitialAd();
	}
	
	private String getConfigValue(String key){
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform getAPPID");
		String APPID = "";
		try {
			// The ration key must be JSON object text; a parse failure or a missing key is logged
			// and yields an empty string.
			JSONObject jsonObject = new JSONObject(getRation().key);
	        APPID = jsonObject.getString(key);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "CustomEventPlatform getAPPID error:" + e.getMessage());
		}
		return APPID;
	}
	
	public String getAPPID_1() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform getAPPID_1");
		return getConfigValue("APPID-1");
	}
	
	public String getAPPID_2() {
		L.d("AdsMOGO SDK", "YouxingInterstitialCustomEventPlatform getAPPID_2");
		return getConfigValue("APPID-2");
	}
	
	@Override
	public void finish() {

	}

	@Override
	public Ration click() {
		return null;
	}
}
