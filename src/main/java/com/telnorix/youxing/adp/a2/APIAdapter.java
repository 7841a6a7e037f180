/*
 * Banner adapter that fetches an ad over HTTP and renders its HTML in a WebView. handle checks the
 * config, activity, scheduler and config center, accepts only ad type 2, starts a lengthened
 * timeout, captures the default user agent and schedules an ApiRequestTask. The static helpers
 * take the adapter as an argument: parseAdResponse fills adData, showBanner builds the WebView,
 * notifyRequestResult reports the outcome and openLink handles taps. reportClick counts every
 * click but sends the click event only once per adapter.
 */
package com.telnorix.youxing.adp.a2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.av.YouxingWebView;
import com.telnorix.youxing.controller.AdapterRegistry;
import com.telnorix.youxing.controller.YouxingCore;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.obj.AxPxIxAxD;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.TaskExecutor;
import com.telnorix.youxing.util.YouxingScreenCalc;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class APIAdapter extends YouxingAdapter {
	private static WebView userAgentWebView;
	String version = "1.0.1";
	static String adUrlTemplate = "http://api.adsmogo.net/ad.mh?appid=%s&width=%s&height=%s&imei=%s&mac=%s&v=%s&imsi=%s&net=%s&mno=%s&manu=%s&device=%s&os=%s&screen_w=%s&screen_h=%s&la=%s&ua=%s&cell=%s&lac=%s&sd=%s&desity=%s&pkg=%s&pn=%s&androidid=%s";
	static String eventUrlTemplate = "http://api.adsmogo.net/Event.mh?type=%s&appid=%s&sessionid=%s";
	static String userAgent = "";
	String sessionId;
	WebView webView;
	/**
	 * Single-thread scheduler shared by every APIAdapter instance; reportClick uses it to send the
	 * click event off the caller's thread.
	 */
	public static final ScheduledExecutorService executor = Executors
			.newScheduledThreadPool(1);
	YouxingConfigInterface configInterface;
	Activity activity;
	YouxingConfigCenter configCenter;
	AxPxIxAxD adData;
	/**
	 * Banner size in screen pixels, computed in handle from 320 by 50 density-independent units
	 * and passed to the listener truncated to int.
	 */
	private double bannerWidthPx;
	private double bannerHeightPx;
	private double density;
	/**
	 * Limits the click event to one send per adapter, however many clicks are counted.
	 */
	private boolean clickReported = false;

	public APIAdapter(YouxingConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);

	}
	
	/**
	 * The first argument is the success flag despite its name: false reports failure, and true
	 * reports success with the banner size.
	 */
	private void notifyResult(boolean pending, ViewGroup bannerView) {
		// The timer is stopped before the activity check, so a finishing activity still leaves no
		// timeout running.
		shoutdownTimer();
        
        if (activity == null || activity.isFinishing()) {
          return;
        }
        
        if (adsMogoCoreListener != null) {
          if (!pending) {
            adsMogoCoreListener.requestAdFail(bannerView);
          }else {
            adsMogoCoreListener.requestAdSuccess(bannerView, 66, (int)bannerWidthPx, (int)bannerHeightPx);
          }
          // Dropping the listener turns every later call, such as a timeout after a result, into a
          // no-op for the core.
          adsMogoCoreListener = null;
        }
      }

	static void notifyRequestResult(APIAdapter adapter, boolean success, ViewGroup bannerView) {
		adapter.notifyResult(success, bannerView);
	}

	// Opens the link in the in-app web view; falls back to the system browser.
	static void openLink(APIAdapter adapter, Context context, String link) {
		// The adapter is registered under its toString key, and that key travels to the web view
		// activity as the sendClickSingleton extra.
		AdapterRegistry.init();
		String adapterKey = adapter.toString();
		try {
			AdapterRegistry.getAdapters().put(adapterKey, adapter);
			Intent intent = new Intent(context, YouxingWebView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", link);
			bundle.putString("sendClickSingleton", adapterKey);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (Exception e) {
			// If launching the in-app activity throws, the registration is undone, the link goes
			// to an ACTION_VIEW intent, and the click is reported here directly.
			AdapterRegistry.getAdapters().remove(adapterKey);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(link));
			context.startActivity(intent);
			adapter.reportClick();
		}
	}

	static void parseAdResponse(APIAdapter adapter, String json) {
		if (TextUtils.isEmpty(json)) {
			L.w("AdsMOGO SDK", "API request Fail at json is null");
			adapter.notifyResult(false, null);
		} else {
			try {
				JSONObject object = new JSONObject(json);
				// On success only adData is filled and no result is reported here; missing fields
				// fall back to empty strings or 0 through the getJson helpers.
				adapter.adData = new AxPxIxAxD();
				adapter.adData.setId(getJsonString(object, "sid"));
				adapter.adData.setText(getJsonString(object, "ad_text"));
				adapter.adData.setImg(getJsonString(object, "ad_img"));
				adapter.adData.setLink_Url(getJsonString(object, "link_url"));
				adapter.adData.setApk(getJsonString(object, "apk"));
				adapter.adData.setType(getJsonInt(object, "ad_type"));
				adapter.adData.setLink_Type(getJsonInt(object, "link_type"));
			} catch (JSONException e) {
				L.w("AdsMOGO SDK", "API analysis json Fail :" + e);
				adapter.notifyResult(false, null);
			}
		}
	}

	static void showBanner(APIAdapter adapter, String html) {
		if (adapter.activity != null) {
			L.d("AdsMOGO SDK", "Serving API type: banner");
			adapter.webView = new WebView(adapter.activity);
			adapter.webView.getSettings().setJavaScriptEnabled(true);
			adapter.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			adapter.webView.setHorizontalScrollBarEnabled(false);
			adapter.webView.setVerticalScrollBarEnabled(false);
			// The HTML is loaded with no base URL, and the client set afterwards is handed this
			// adapter.
			adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			adapter.webView.setScrollBarStyle(33554432);
			adapter.webView.setWebViewClient(new BannerWebViewClient(adapter));
		}
	}

	@Override
	public void handle() {
		configInterface = (YouxingConfigInterface) adsMogoConfigInterfaceReference
				.get();
		if (configInterface == null) {
			return;
		}
		WeakReference<Activity> activityReference = configInterface
				.getActivityReference();
				if (activityReference == null) {
				  return;
				}else {
          activity=activityReference.get();
        }
				if (activity == null) {
				  return;
				}

				TaskExecutor scheduler = configInterface.getScheduler();
				if (scheduler == null) {
					return;
				}

				configCenter = configInterface.getYouxingConfigCenter();
				if (configCenter == null) {
					return;
				}
				int type = configCenter.getAdType();
				if (type != 2) {
					L.e("AdsMOGO SDK", "nonsupport type");
					notifyResult(false, null);
					return;
				}

				// The timeout is set 8000 beyond the base TIMEOUT_TIME.
				startTimer(TIMEOUT_TIME + 8000);

				density = YouxingScreenCalc.getDensity(activity);

				bannerHeightPx = YouxingScreenCalc.convertToScreenPixels(50, density);
				bannerWidthPx = YouxingScreenCalc.convertToScreenPixels(320, density);

				configCenter.adsMogoConfigDataList.getCurConfigData().getExtra();

        // 初始化webview
        
        userAgentWebView = new WebView(activity);
        // A temporary WebView exists only to read the platform's default user agent, which is kept
        // in the static userAgent before the view is released.
        userAgent = activity == null ? "" : (userAgentWebView.getSettings().getUserAgentString());
        
        userAgentWebView = null;

        // The request runs as ApiRequestTask with no delay; a true return from schedule is
        // reported as a failed request at once.
        if ((scheduler.schedule(new ApiRequestTask(this, this, this.getRation()), 
            0L, TimeUnit.SECONDS))) {
          notifyResult(false, null);
        }
	}

	/**
	 * Returns 0 when the key is absent or its value is not an int; the exception is printed rather
	 * than thrown.
	 */
	static int getJsonInt(JSONObject json, String key) {
		int result = 0;

		try {
			if (json.has(key)) {
				return json.getInt(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private final static String getJsonString(final JSONObject json,
			final String key) {
		String result = "";

		try {
			if (json.has(key)) {
				return json.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
  public void requestTimeOut() {
    L.e("AdsMOGO SDK", "API time out");
    
    notifyResult(false, webView);
  }

	@Override
	public void finish() {
		L.d("AdsMOGO SDK", "API Finished");

		adsMogoCoreListener = null;
	}

	@Override
	public void clearCache() {
		// clearView wipes the shown content, and the reference is dropped so a later clearCache
		// does nothing.
		if (webView != null) {
			webView.clearView();
			webView = null;
		}
	}

	@Override
	public Ration click() {
		return null;
	}

	@Override
	public void onPageComplete() {
		reportClick();
	}
	
	public final void reportClick() {
		// The core's click count rises on every call while the core is still reachable.
		YouxingCore adsMogoCore = adsMogoCoreReference.get();

		if (adsMogoCore != null)
			adsMogoCore.countClick(getRation());

		if (!clickReported) {
			clickReported = true;

			// The task gets "2", the session id and adData.id, so adData must already have been
			// set by parseAdResponse before the first click.
			executor.schedule(new GetPrizeDataTask(this, "2", sessionId,
					adData.id), 0L, TimeUnit.MILLISECONDS);
		}
	}

}
