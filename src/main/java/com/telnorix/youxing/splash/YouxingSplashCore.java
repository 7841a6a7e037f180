package com.telnorix.youxing.splash;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.controller.YouxingCore;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.listener.YouxingCoreListener;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.model.PlatformInfo;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingRequestDomain;
import com.telnorix.youxing.util.YouxingUtilTool;

import java.util.ArrayList;

/**
 * 开屏广告的调度：按 priority 依次请求配置里各平台的开屏适配器，播放完或全部失败时通知 onSplashClose。
 * 在主线程工作，适配器报来的结果先转到主线程。
 */
public class YouxingSplashCore implements YouxingCoreListener {
	private final YouxingConfigInterface configInterface;
	private YouxingSplashListener splashListener;
	private ArrayList<Ration> rations = new ArrayList<Ration>();
	private int nextRation;
	private YouxingAdapter adapter;
	private boolean closed = true;

	public YouxingSplashCore(YouxingConfigInterface configInterface, YouxingSplashListener splashListener) {
		this.configInterface = configInterface;
		this.splashListener = splashListener;
	}

	public YouxingSplashListener getSplashListener() {
		return splashListener;
	}

	public void setSplashListener(YouxingSplashListener splashListener) {
		this.splashListener = splashListener;
	}

	/** Main thread. Asks the splash rations of the newest config in turn. */
	public void loadSplash() {
		YouxingConfigCenter configCenter = configInterface.getYouxingConfigCenter();
		rations = new ArrayList<Ration>();
		if (configCenter != null && configCenter.adsMogoConfigDataList.size() > 0) {
			rations.addAll(configCenter.adsMogoConfigDataList.getConfigData(true).getRations());
		}
		nextRation = 0;
		closed = false;
		requestNext();
	}

	private void requestNext() {
		while (!closed && nextRation < rations.size()) {
			Ration ration = rations.get(nextRation++);
			PlatformInfo info = YouxingUtilTool.getPlatformInfo(ration.type);
			YouxingAdapter candidate = create(info.splashApiAdapter, ration);
			if (candidate == null) {
				candidate = create(info.splashSdkAdapter, ration);
			}
			if (candidate == null) {
				continue;
			}
			adapter = candidate;
			candidate.setYouxingSplashCore(this);
			candidate.setYouxingSplashListener(splashListener);
			candidate.setYouxingCoreListener(this);
			try {
				candidate.handle();
				return;
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "splash adapter of " + ration.name + " err:" + e);
				candidate.clearCache();
				adapter = null;
			}
		}
		close();
	}

	private YouxingAdapter create(String className, Ration ration) {
		if (TextUtils.isEmpty(className)) {
			return null;
		}
		try {
			return (YouxingAdapter) Class.forName(className)
					.getConstructor(YouxingConfigInterface.class, Ration.class).newInstance(configInterface, ration);
		} catch (Throwable e) {
			L.w("AdsMOGO SDK", "no splash adapter " + className);
			return null;
		}
	}

	private void close() {
		if (closed) {
			return;
		}
		closed = true;
		if (adapter != null) {
			adapter.finish();
			adapter.clearCache();
			adapter = null;
		}
		if (splashListener != null) {
			splashListener.onSplashClose();
		}
	}

	/** On the main thread: the current platform gave nothing, try the next one. */
	private void next() {
		configInterface.getHandler().post(new Runnable() {
			public void run() {
				if (closed) {
					return;
				}
				if (adapter != null) {
					adapter.clearCache();
					adapter = null;
				}
				requestNext();
			}
		});
	}

	public void countClick(Ration ration) {
		if (ration != null) {
			ration.isClicked = true;
			YouxingCore.sendReport(configInterface, YouxingRequestDomain.firstClkDomain,
					YouxingRequestDomain.urlClick, ration);
		}
	}

	@Override
	public void requestAdFail(ViewGroup adView) {
		next();
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int type) {
		YouxingAdapter shown = adapter;
		if (shown != null) {
			YouxingCore.sendReport(configInterface, YouxingRequestDomain.firstImpDomain,
					YouxingRequestDomain.urlStat, shown.getRation());
		}
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int type, int width, int height) {
		requestAdSuccess(adView, type);
	}

	@Override
	public void playEnd() {
		configInterface.getHandler().post(new Runnable() {
			public void run() {
				close();
			}
		});
	}

	@Override
	public void ErrorPlayEnd() {
		next();
	}
}
