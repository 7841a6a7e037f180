/*
 * Splash adapter driving a bundled AdFullScreen: handle starts the splash timer and begins loading
 * with the ration key, and the AdFsListener callbacks move the splash through received, displayed
 * and finished. Receiving stops the timer and shows the ad, display reports success, finishing
 * reports playEnd once, and a load failure or timeout reports ErrorPlayEnd and drops the listener.
 */
package com.telnorix.youxing.adp.a2;

import android.app.Activity;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.splash.YouxingSplashCore;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.ycm.android.ads.api.AdFsListener;
import com.telnorix.youxing.ycm.android.ads.api.AdFullScreen;

import java.lang.ref.WeakReference;

public class AXdXCXhXiXnXaSplashApiAdapter extends YouxingAdapter implements AdFsListener{
  private AdFullScreen adFullScreen;
  private YouxingConfigInterface configInterface;
  private YouxingConfigCenter configCenter;
  private Activity activity;
  public AXdXCXhXiXnXaSplashApiAdapter(YouxingConfigInterface adsMogoConfigInterface, Ration ration) {
    super(adsMogoConfigInterface, ration);
  }
  /**
   * Stays true until the first onFinishFullScreenAd, which uses it to report playEnd only once.
   */
  private boolean pending = true;
  
  @Override
  public void handle() {
    L.d("AdsMOGO SDK", "adchina api splash handle");
    configInterface = (YouxingConfigInterface) adsMogoConfigInterfaceReference
        .get();
    if (configInterface == null) {
      return;
    }
    WeakReference<Activity> activityReference = configInterface
        .getActivityReference();
    if (activityReference == null) {
      return;
    }
    activity = activityReference.get();
    if (activity == null) {
      return;
    }
    
    configCenter = configInterface.getYouxingConfigCenter();
    if(configCenter==null){
      return;
    }
    
    startSplashTimer();
    
    pending = true;
    
    adFullScreen = new AdFullScreen(activity, getRation().key);
    adFullScreen.setAdFsListener(this);
    adFullScreen.start();
  }

  @Override
  public void onClickFullScreenAd() {
    L.d("AdsMOGO SDK", " adchana splash onClickFullScreenAd");
    YouxingSplashCore adsMogoCore = adsmogosplashCoreReference.get();

	// Clicks are counted on the splash core, which is held through its own reference rather than
	// the banner core's.
	if (adsMogoCore != null)
		adsMogoCore.countClick(getRation());
  }

  @Override
  public void onDisplayFullScreenAd() {
    L.d_developer("AdsMOGO SDK", "adchinaSplash onDisplayFullScreenAd");
    shoutdownTimer();
    // Unlike the failure paths, success keeps the listener, so a later finish can still report
    // playEnd.
    if (adsMogoCoreListener == null) {
      return;
    }
    
    adsMogoCoreListener.requestAdSuccess(null, 21);
   }

  @Override
  public void onEndFullScreenLandpage() {
      
  }

  @Override
  public void onFailedToReceiveFullScreenAd() {
    L.e("AdsMOGO SDK", "adchina splash onFailedToReceiveFullScreenAd");
    shoutdownTimer();
    try {
      if (adsMogoCoreListener != null) {
        adsMogoCoreListener.ErrorPlayEnd();
      }
    } catch (Exception e) {
      L.e("AdsMOGO SDK", "adchina splash onFailedToReceiveFullScreenAd  " + e.getMessage());
    }

    // Cleared even when the listener threw, so no further result reaches the core after a failure.
    adsMogoCoreListener = null;
  }

  @Override
  public void onFinishFullScreenAd() {
    if (!pending) {
      return;
    }
    L.d("AdsMOGO SDK", "adchina splash onFinishFullScreenAd");
    if (adsMogoCoreListener != null) {
      adsMogoCoreListener.playEnd();
      adsMogoCoreListener=null;
    }
    pending = false;
  }

  @Override
  public void onReceiveFullScreenAd() {
    L.d("AdsMOGO SDK", "adchina splash onReceiveFullScreenAd ");
    // The timer is stopped before showing, so a slow display is not treated as a timeout.
    shoutdownTimer();
    if (adFullScreen != null) {
      adFullScreen.showFs();
    }
  }

  @Override
  public void onStartFullScreenLandPage() {
      
  }
  @Override
  public void requestTimeOut() {
    super.requestTimeOut();
    L.e("AdsMOGO SDK", "AdChina splash Time out");
    try
    {
      adsMogoCoreListener.ErrorPlayEnd();
      if (adFullScreen != null) {
        // Detaching the listener keeps late callbacks from the timed-out ad away from this
        // adapter; any exception here is logged and the core listener is dropped regardless.
        adFullScreen.setAdFsListener(null);
      }
    } catch (Exception e) {
      L.e("AdsMOGO SDK", "AdChina splash error " + e.getMessage());
    }
    adsMogoCoreListener = null;
  }
  @Override
  public void finish() {
    if (adFullScreen != null) {
      // Stops the full-screen ad and drops the listener so nothing is reported after finishing.
      adFullScreen.stop();
    }
    
    if (adsMogoCoreListener != null) {
      adsMogoCoreListener=null;
    }
  }

  @Override
  public Ration click() {
    return null;
  }

}
