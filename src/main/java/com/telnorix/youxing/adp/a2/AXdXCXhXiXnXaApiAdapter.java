/*
 * Banner adapter around the bundled AdView library: handle configures the static AdManager,
 * accepts only ad type 2, sizes the view from the configured ad size, adds it through the config
 * interface and starts loading. The AdBannerListener callbacks and requestTimeOut all feed
 * notifyResult, which stops the timer and reports success or failure once before dropping the
 * listener.
 */
package com.telnorix.youxing.adp.a2;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingScreenCalc;
import com.telnorix.youxing.ycm.android.ads.api.AdBannerListener;
import com.telnorix.youxing.ycm.android.ads.api.AdView;
import com.telnorix.youxing.ycm.android.ads.common.AdManager;

import java.lang.ref.WeakReference;

public class AXdXCXhXiXnXaApiAdapter extends YouxingAdapter implements AdBannerListener{
  private AdView adView;
  private Activity activity;
  private YouxingConfigInterface configInterface;
  private YouxingConfigCenter configCenter;
  
  public AXdXCXhXiXnXaApiAdapter(YouxingConfigInterface adsMogoConfigInterface, Ration ration) {
    super(adsMogoConfigInterface, ration);
  }
  private boolean pending = true;

  @Override
  public void handle() {
    L.i("AdsMOGO SDK", "ycm banner api handle");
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
    try
    {
      // These are static calls on AdManager, made before any AdView is built; any exception from
      // them ends the request with a failure.
      AdManager.setAnimation(false);
      AdManager.setLocationManager((LocationManager)activity.getSystemService(Context.LOCATION_SERVICE));
      AdManager.setDebugMode(false);
      AdManager.setLogMode(true);

    }
    catch (Exception e) {
       L.e("AdsMOGO SDK", "adhcina err :"+e); 
       notifyResult(false, null);
       return;
    }
    
    try {
      int type=configCenter.getAdType();
      if (type == 2) {
        // The timeout is started before the view is built, so the whole load is timed.
        startTimer();
        adView = new AdView(activity, getRation().key, true, false);
        RelativeLayout.LayoutParams layoutParams =null;
        double density=YouxingScreenCalc.getDensity(activity);
        // Size 0 gets a fixed 320 by 50 density-independent box converted to pixels; sizes 1 and 2
        // get wrap-content with rotation tracking only when other sizes are allowed, and otherwise
        // fail; size 3 always gets wrap-content with rotation tracking.
        if (configCenter.getAdSize() == 0) {
          //320x50
          layoutParams = new RelativeLayout.LayoutParams(YouxingScreenCalc.convertToScreenPixels(320, density), 
              YouxingScreenCalc.convertToScreenPixels(50, density));
          
        }else if (configCenter.getAdSize() == 1) {
          if (configInterface.getIsOtherSizes()) {
            AdManager.setRelateScreenRotate(activity, true); 
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT);
          }else {
            notifyResult(false, adView);
            return;
          }
        }else if (configCenter.getAdSize() == 2) {
          if (configInterface.getIsOtherSizes()) {
            AdManager.setRelateScreenRotate(activity, true);  
             layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT);
          }else {
            notifyResult(false, adView);
            return;
          }
        }else if (configCenter.getAdSize() == 3) {
          AdManager.setRelateScreenRotate(activity, true);  
          layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
              RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // The banner is centred in whatever container addMogoView places it in.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        configInterface.addMogoView(adView, layoutParams);
        pending = true;

        adView.setAdRefreshTime(-1);// 不自动刷新
        // The listener is attached before start so the result callbacks reach this adapter.
        adView.setAdBannerListener(this);
        adView.start();
        
        
      } else {
        L.e("AdsMOGO SDK", "nonsupport type");
        notifyResult(false, null);
      }
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException from building or sizing the view becomes a failure carrying
      // the adView built so far, which may be null.
      notifyResult(false, adView);
      L.e("AdsMOGO SDK", "ycm banner err :"+e); 
    }
  }

 
  @Override
  public void onReceiveAd(AdView view) {
    L.d_developer("AdsMOGO SDK", "ycm banner BannerAd success");
    if (activity.isFinishing()) {
      return;
    }
    notifyResult(true, view);
  }

  @Override
  public void onClickBanner(AdView view) {

  }

  @Override
  public void onFailedToReceiveAd(AdView view) {
    L.d("AdsMOGO SDK", "ycm banner onFailedToReceiveAd");
    // The failure carries the field adView rather than the callback's view argument; the
    // callback's view then has its drawing cache destroyed.
    notifyResult(false, adView);
    view.destroyDrawingCache();
  }
  /**
   * The pending argument acts as the success flag: false reports failure, and true calls
   * requestAdSuccess.
   */
  private void notifyResult(boolean pending, ViewGroup bannerView) {
    shoutdownTimer();
    
    if (activity == null || activity.isFinishing()) {
      return;
    }
    
    if (adsMogoCoreListener != null) {
      if (!pending) {
		// A failure also drops any interstitial closed listener along with the core listener.
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener = null;
		}
        adsMogoCoreListener.requestAdFail(bannerView);
      }
      else {
        adsMogoCoreListener.requestAdSuccess(bannerView, 21);
      }
      // Clearing the listener makes later results, including a timeout after success, no-ops.
      adsMogoCoreListener = null;
    }
  }
  @Override
  public void requestTimeOut() {
    super.requestTimeOut();
    L.e("AdsMOGO SDK", "ycm banner Time out");
    notifyResult(false, adView);
  }

  @Override
  public void finish() {
    L.d("AdsMOGO SDK", "ycm banner finish");
  }

  @Override
  public void clearCache() {
    super.clearCache();
    L.d("AdsMOGO SDK", "ycm banner clearCache");
    // removeAllViews empties the AdView before the reference is dropped, and the core listener is
    // cleared so no result is delivered after clearing.
    if (adView!=null) {
		adView.removeAllViews();
		adView=null;
    }
    if(adsMogoCoreListener!=null){
      adsMogoCoreListener=null;
    }
    
  }

  @Override
  public Ration click() {
    // Unlike the other adapters shown, click returns this adapter's ration rather than null.
    return getRation();
  }
  
}
