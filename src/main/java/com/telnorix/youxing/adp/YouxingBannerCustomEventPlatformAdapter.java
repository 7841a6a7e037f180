/*
 * Base for banner adapters backed by a custom event platform. handle() starts the request deadline
 * and calls the subclass's startRequestBannerAd. The subclass passes its view to addAdView, which
 * centres it in the host container, and then reports success or failure. A timeout reports failure
 * through requestTimeOut. Every report goes through notifyRequestResult, which cancels the
 * deadline and notifies the core listener once before clearing it. Platform app IDs come from JSON
 * stored in the ration's key.
 */
package com.telnorix.youxing.adp;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 自定义横幅广告平台适配器基类，子类实现具体的广告请求
 */
public abstract class YouxingBannerCustomEventPlatformAdapter extends YouxingAdapter {
    /**
     * 广告视图
     */
    private ViewGroup adView = null;

    public YouxingBannerCustomEventPlatformAdapter(YouxingConfigInterface direct, Ration ration) {
        super(direct, ration);
        
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform start,name:" + ration.name);
    }

    /**
     * Parses the ration key as JSON on every call. Invalid JSON or a missing name is logged and
     * gives "". For example, with the key {"APPID-1":"abc"}, getAPPID_1 returns "abc" and
     * getAPPID_2 returns "".
     */
    private String readAppId(String idName) {
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform getAPPID");
        String appId = "";
        try {
            JSONObject jsonObject = new JSONObject(getRation().key);
            appId=jsonObject.getString(idName);
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "CustomEventPlatform getAPPID error:"+e.getMessage());
        }
        return appId;
    }
    
    private void notifyRequestResult(boolean result) {
        // The deadline is cancelled before any early return, so even a dropped result stops the
        // timeout from firing later.
        shoutdownTimer();

        Activity activity = getYouxingActivity();
        // Results are dropped when the activity is gone or finishing, or when the listener was
        // already used.
        if (activity == null || activity.isFinishing() ||
        		adsMogoCoreListener == null)
            return;

        if (!result) {
            adsMogoCoreListener.requestAdFail(adView);
        } else {
            adsMogoCoreListener.requestAdSuccess(adView, getRation().type);
        }
        // Nulling the listener makes later reports no-ops, for example a timeout arriving after a
        // success.
        adsMogoCoreListener = null;
    }

    @Override
    public Ration click() {
        return getRation();
    }

    @Override
    public void finish() {}

	public String getAPPID_1() {
		L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform getAPPID_1");
		String key="APPID-1";
		return readAppId(key);
	}
	
	public String getAPPID_2() {
		L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform getAPPID_2");
		String key="APPID-2";
		return readAppId(key);
	}    

    protected String getAdsPlatformName() {
        String name = "";
        if(null != getRation()) {

            name = getRation().name;
        }
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform getAdsPlatformName:" + name);
        return name;
    }

    /**
     * 获取当前存在的activity引用
     */
    protected Activity getYouxingActivity() {
        // Any broken link in config, then reference, then activity cancels the request timer and
        // yields null. The timeout therefore cannot report later once the host is gone.
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform getYouxingActivity");
        YouxingConfigInterface configInterface = (YouxingConfigInterface) adsMogoConfigInterfaceReference.get();
        if (configInterface == null) {
            shoutdownTimer();
            return null;
        }

        WeakReference reference = configInterface.getActivityReference();
        if (reference == null) {
            shoutdownTimer();
            return null;
        }

        Activity activity = (Activity) reference.get();
        if (activity == null) {
            shoutdownTimer();
            return null;
        }

        return activity;
    }

    @Override
    public void handle() {
        // Uses the full-screen deadline (default 15000 ms), not the shorter banner one.
        startFullTimer();
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform startRequestBannerAd");
        startRequestBannerAd();
    }

    /**
     * 通知请求失败
     */
    protected void notifyAdsmogoAdRequestAdFail() {
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform notifyAdsmogoAdRequestAdFail");
        notifyRequestResult(false);
    }

    /**
     * 通知请求成功
     */
    protected void notifyAdsmogoAdRequestAdSuccess() {
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
        // Success is only reported after addAdView supplied a view; otherwise it is ignored and
        // the pending timeout later reports failure.
        if (adView != null)
            notifyRequestResult(true);
    }
    
    public void addAdView( ViewGroup adView ) {
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform adView:"+adView);
        this.adView = adView;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // -1 is RelativeLayout.TRUE, so this turns the centre-in-parent rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        YouxingConfigInterface yci = (YouxingConfigInterface)adsMogoConfigInterfaceReference.get();
        if(yci == null) {
            // With the config gone, getYouxingActivity also returns null, so this call only
            // cancels the timer and does not reach the listener.
            notifyRequestResult(false);
        } else {
            yci.addMogoView(adView, layoutParams);
        }
    }
    
    @Override
    public void clearCache() {
        L.d("AdsMOGO SDK", "YouxingBannerCustomEventPlatform onFinishClearCache");
        // The base removal from mogoAdapterList runs before the subclass's own cleanup hook.
        super.clearCache();
        onFinishClearCache();
    }

    public abstract void onFinishClearCache();
    
    
    @Override
    public void requestTimeOut() {
        super.requestTimeOut();
        L.e("AdsMOGO SDK", "ad : " + getAdsPlatformName() + " time out");
        // Reports the timeout as a failure through the same one-shot path as the other results.
        notifyRequestResult(false);
    }
    
    public abstract void startRequestBannerAd();
}
