package com.telnorix.youxing.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.av.YouxingLayout;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.controller.count.AdsCount;
import com.telnorix.youxing.controller.listener.YouxingCoreListener;
import com.telnorix.youxing.controller.listener.YouxingListener;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.PlatformInfo;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.GetUserInfo;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.TaskExecutor;
import com.telnorix.youxing.util.YouxingRequestDomain;
import com.telnorix.youxing.util.YouxingUtilTool;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 横幅广告的调度：按配置里各平台（ration）的 priority 依次请求，第一个给出广告的平台胜出，
 * 全部失败时通知 onFailedReceiveAd。只在主线程工作；适配器从别的线程（超时计时器）报来的结果先转到主线程。
 */
public class YouxingCore implements YouxingCoreListener {
	private final YouxingLayout layout;
	private final AdsCount adsCount = new AdsCount();
	private ArrayList<Ration> rations = new ArrayList<Ration>();
	private int nextRation;
	/** 正在请求的适配器 */
	private YouxingAdapter adapter;
	/** 广告正在展示的适配器 */
	private YouxingAdapter shownAdapter;
	private boolean running;

	public YouxingCore(YouxingLayout layout) {
		this.layout = layout;
	}

	/**
	 * Starts one round over the rations of the newest config held.
	 */
	public void start() {
		YouxingConfigCenter configCenter = layout.getYouxingConfigCenter();
		if (running || configCenter == null) {
			return;
		}
		rations = new ArrayList<Ration>();
		if (configCenter.adsMogoConfigDataList.size() > 0) {
			YouxingConfigData configData = configCenter.adsMogoConfigDataList.getConfigData(true);
			rations.addAll(configData.getRations());
		}
		L.i("AdsMOGO SDK", "YouxingCore start, rations:" + rations.size());
		nextRation = 0;
		running = true;
		requestNext();
	}

	/** Stops the round and lets go of both adapters. */
	public void stop() {
		running = false;
		release(adapter);
		adapter = null;
		release(shownAdapter);
		shownAdapter = null;
	}

	private void requestNext() {
		while (running && nextRation < rations.size()) {
			Ration ration = rations.get(nextRation++);
			YouxingAdapter candidate = createAdapter(ration);
			if (candidate == null) {
				continue;
			}
			adapter = candidate;
			candidate.setYouxingCore(this);
			candidate.setYouxingCoreListener(this);
			candidate.setAdCount(adsCount);
			candidate.setS2s(ration.isS2s);
			YouxingListener listener = layout.getYouxingListener();
			if (listener != null) {
				listener.onRequestAd(ration.name);
			}
			L.d("AdsMOGO SDK", "request ad of " + ration.name + " type:" + ration.type);
			try {
				candidate.handle();
				return;
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "adapter of " + ration.name + " err:" + e);
				release(candidate);
				adapter = null;
			}
		}
		if (running) {
			running = false;
			L.i("AdsMOGO SDK", "no network filled");
			YouxingListener listener = layout.getYouxingListener();
			if (listener != null) {
				listener.onFailedReceiveAd();
			}
		}
	}

	/**
	 * The banner adapter of a ration: a custom platform's class from the listener (types 81 to 83),
	 * else the API adapter, then the SDK adapter that getPlatformInfo names. Null when the class is
	 * absent.
	 */
	private YouxingAdapter createAdapter(Ration ration) {
		Class adapterClass = null;
		if (ration.type >= YouxingAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1
				&& ration.type <= YouxingAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_3) {
			YouxingListener listener = layout.getYouxingListener();
			if (listener != null) {
				adapterClass = listener.getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum
						.values()[ration.type - YouxingAdapter.NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1]);
			}
		} else {
			PlatformInfo info = YouxingUtilTool.getPlatformInfo(ration.type);
			adapterClass = loadClass(info.bannerApiAdapter);
			if (adapterClass == null) {
				adapterClass = loadClass(info.bannerSdkAdapter);
			}
		}
		if (adapterClass == null) {
			L.w("AdsMOGO SDK", "no adapter for " + ration.name + " type:" + ration.type);
			return null;
		}
		try {
			return (YouxingAdapter) adapterClass.getConstructor(YouxingConfigInterface.class, Ration.class)
					.newInstance(layout, ration);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "adapter " + adapterClass.getName() + " err:" + e);
			return null;
		}
	}

	private static Class loadClass(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		try {
			return Class.forName(name);
		} catch (Throwable e) {
			return null;
		}
	}

	private static void release(YouxingAdapter youxingAdapter) {
		if (youxingAdapter != null) {
			youxingAdapter.finish();
			youxingAdapter.clearCache();
		}
	}

	@Override
	public void requestAdFail(final ViewGroup adView) {
		layout.getHandler().post(new Runnable() {
			public void run() {
				if (!running) {
					return;
				}
				layout.removeAdView(adView);
				release(adapter);
				adapter = null;
				requestNext();
			}
		});
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int type) {
		requestAdSuccess(adView, type, 0, 0);
	}

	@Override
	public void requestAdSuccess(final ViewGroup adView, int type, int width, int height) {
		layout.getHandler().post(new Runnable() {
			public void run() {
				if (!running || adapter == null) {
					return;
				}
				running = false;
				if (shownAdapter != null && shownAdapter != adapter) {
					release(shownAdapter);
				}
				shownAdapter = adapter;
				adapter = null;
				Ration ration = shownAdapter.getRation();
				layout.onAdShown(adView);
				sendReport(layout, YouxingRequestDomain.firstImpDomain, YouxingRequestDomain.urlStat, ration);
				YouxingListener listener = layout.getYouxingListener();
				if (listener != null) {
					listener.onReceiveAd(layout, ration.name);
				}
			}
		});
	}

	/** Banners neither play nor end. */
	@Override
	public void playEnd() {
	}

	@Override
	public void ErrorPlayEnd() {
	}

	/**
	 * A click on the ad of ration: told to the listener and reported to the click server.
	 */
	public void countClick(final Ration ration) {
		if (ration == null) {
			return;
		}
		ration.isClicked = true;
		sendReport(layout, YouxingRequestDomain.firstClkDomain, YouxingRequestDomain.urlClick, ration);
		layout.getHandler().post(new Runnable() {
			public void run() {
				YouxingListener listener = layout.getYouxingListener();
				if (listener != null) {
					listener.onClickAd(ration.name);
				}
			}
		});
	}

	/**
	 * Sends an impression (imp. + urlStat: appid, nid, type, adType, countryCode, uuid) or a click
	 * (clk. + urlClick: the same five, the config timestamp, the ad size, "?", uuid) of an ad place in
	 * the background; the answer's status is only logged.
	 */
	public static void sendReport(YouxingConfigInterface configInterface, String firstDomain, String section,
			Ration ration) {
		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();
		Activity activity = configInterface.getActivityReference() == null ? null
				: configInterface.getActivityReference().get();
		TaskExecutor scheduler = configInterface.getScheduler();
		if (configCenter == null || activity == null || scheduler == null) {
			return;
		}
		String uuid = encode(GetUserInfo.getDeviceID(activity));
		String path;
		if (section.equals(YouxingRequestDomain.urlClick)) {
			YouxingConfigData configData = configCenter.adsMogoConfigDataList.getCurConfigData();
			String timestamp = configData == null || configData.getExtra() == null ? ""
					: configData.getExtra().timestamp;
			path = String.format(section, encode(configCenter.getAppid()), encode(ration.nid), ration.type,
					configCenter.getAdType(), encode(configCenter.getCountryCode()), encode(timestamp),
					configCenter.getAdSize(), "?", uuid);
		} else {
			path = String.format(section, encode(configCenter.getAppid()), encode(ration.nid), ration.type,
					configCenter.getAdType(), encode(configCenter.getCountryCode()), uuid);
		}
		final String url = firstDomain + YouxingRequestDomain.getSecondDomain()
				+ YouxingRequestDomain.getThirdDomain() + path;
		scheduler.execute(new Runnable() {
			public void run() {
				int status = new YouxingNetWorkHelper().getStatusCodeByGetType(url);
				L.i("AdsMOGO SDK", "report " + url + " status:" + status);
			}
		});
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
