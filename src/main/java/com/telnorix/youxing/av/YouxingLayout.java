package com.telnorix.youxing.av;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.audience.AudienceReporter;
import com.telnorix.youxing.controller.LocaleUtils;
import com.telnorix.youxing.controller.YouxingCore;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;
import com.telnorix.youxing.controller.listener.YouxingListener;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.TaskExecutor;
import com.telnorix.youxing.util.YouxingLayoutPosition;
import com.telnorix.youxing.util.YouxingSize;
import com.telnorix.youxing.util.YouxingTargeting;

import java.lang.ref.WeakReference;

/**
 * 横幅广告位，在布局里放置。创建后在后台取配置（内存 → 本地 → 配置服务器 → 离线文件），
 * 取到后由 YouxingCore 依次请求配置里的各平台，结果在主线程交给 YouxingListener。
 * 应用编号为字符串资源 youxing_ad_appid。
 */
public class YouxingLayout extends RelativeLayout implements YouxingConfigInterface {
	/** The audience report is sent once per process, by the first ad place. */
	private static boolean firstLoad = true;
	private static final YouxingLayoutPosition CLOSE_POSITION = YouxingLayoutPosition.RIGHT_TOP;

	private final WeakReference<Activity> activityReference;
	private final YouxingConfigCenter configCenter = new YouxingConfigCenter();
	private final TaskExecutor scheduler = new TaskExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final YouxingCore core = new YouxingCore(this);
	private YouxingListener listener;
	private TextView closeButton;
	private boolean adEnabled = true;
	private boolean configReady = false;
	private boolean detached = false;

	public YouxingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Context base = context;
		while (!(base instanceof Activity) && base instanceof ContextWrapper) {
			base = ((ContextWrapper) base).getBaseContext();
		}
		final Activity activity = base instanceof Activity ? (Activity) base : null;
		activityReference = new WeakReference<Activity>(activity);

		configCenter.setAppid(context.getString(R.string.youxing_ad_appid));
		configCenter.setAdType(YouxingTargeting.GETINFO_PHONE_BANNER_AD);
		configCenter.setAdSize(YouxingSize.AdsMoGoBanner);
		configCenter.setCountryCode(TextUtils.isEmpty(YouxingTargeting.countryCode)
				? LocaleUtils.getLanguage(activity) : YouxingTargeting.countryCode);
		if (activity == null) {
			L.e("AdsMOGO SDK", "YouxingLayout needs an Activity context");
			return;
		}
		scheduler.execute(new Runnable() {
			public void run() {
				final boolean found = configCenter.refreshConfig(YouxingLayout.this);
				handler.post(new Runnable() {
					public void run() {
						if (found) {
							isReadyLoadAd();
						} else {
							isSplashNotGetInfo();
						}
					}
				});
				boolean report;
				synchronized (YouxingLayout.class) {
					report = firstLoad;
					firstLoad = false;
				}
				if (report) {
					new AudienceReporter(activity, configCenter.getAppid()).sendAudiance();
				}
			}
		});
	}

	public void setYouxingListener(YouxingListener listener) {
		this.listener = listener;
	}

	public YouxingListener getYouxingListener() {
		return listener;
	}

	/**
	 * false stops the rotation, removes the ad and hides the place; true shows it again and starts a
	 * new round once the config is there.
	 */
	public void setADEnable(boolean enable) {
		adEnabled = enable;
		if (enable) {
			setVisibility(View.VISIBLE);
			if (configReady) {
				core.start();
			}
		} else {
			core.stop();
			removeAllViews();
			closeButton = null;
			setVisibility(View.GONE);
		}
	}

	/** Main thread. Keeps adView and the close button, drops the views of earlier ads. */
	public void onAdShown(ViewGroup adView) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child != adView && child != closeButton) {
				removeViewAt(i);
			}
		}
		YouxingConfigData configData = configCenter.adsMogoConfigDataList.getCurConfigData();
		boolean closeOn = configData != null && configData.getExtra() != null
				&& configData.getExtra().closeAdOn == 1;
		setCloseButtonVisibility(closeOn ? View.VISIBLE : View.GONE);
	}

	/** Main thread. Removes the view of an ad that failed. */
	public void removeAdView(ViewGroup adView) {
		if (adView != null && adView.getParent() == this) {
			removeView(adView);
		}
	}

	@Override
	public void addMogoView(final ViewGroup view, final RelativeLayout.LayoutParams params) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				public void run() {
					addMogoView(view, params);
				}
			});
			return;
		}
		if (view == null || view.getParent() != null || !adEnabled) {
			return;
		}
		addView(view, params);
		if (closeButton != null) {
			closeButton.bringToFront();
		}
	}

	@Override
	public WeakReference<Activity> getActivityReference() {
		return activityReference;
	}

	@Override
	public boolean getDownloadIsShowDialog() {
		return false;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	/** Only the 320x50 banner fits a place laid out in XML. */
	@Override
	public boolean getIsOtherSizes() {
		return false;
	}

	@Override
	public TaskExecutor getScheduler() {
		return scheduler;
	}

	@Override
	public YouxingConfigCenter getYouxingConfigCenter() {
		return configCenter;
	}

	@Override
	public boolean isGetinfoRefresh() {
		return false;
	}

	/** Main thread: the config is there. */
	@Override
	public void isReadyLoadAd() {
		L.d_developer("AdsMOGO SDK", "getInfo finish");
		configReady = true;
		if (listener != null) {
			listener.onInitFinish();
		}
		if (adEnabled && !detached) {
			core.start();
		}
	}

	/** Main thread: no source had a config, so no ad can come. */
	@Override
	public void isSplashNotGetInfo() {
		L.e("AdsMOGO SDK", "rom and service not configured");
		if (listener != null) {
			listener.onFailedReceiveAd();
		}
	}

	@Override
	public void setCloseButtonVisibility(int visibility) {
		if (closeButton == null) {
			if (visibility != View.VISIBLE) {
				return;
			}
			closeButton = new TextView(getContext());
			closeButton.setText("×");
			closeButton.setPadding(12, 0, 12, 0);
			closeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener == null || listener.onCloseAd()) {
						setADEnable(false);
					}
				}
			});
			// The position's ordinal runs row by row: column = ordinal % 3, row = ordinal / 3.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			int column = CLOSE_POSITION.ordinal() % 3;
			int row = CLOSE_POSITION.ordinal() / 3;
			params.addRule(column == 0 ? ALIGN_PARENT_LEFT : column == 1 ? CENTER_HORIZONTAL : ALIGN_PARENT_RIGHT);
			params.addRule(row == 0 ? ALIGN_PARENT_TOP : row == 1 ? CENTER_VERTICAL : ALIGN_PARENT_BOTTOM);
			addView(closeButton, params);
		}
		closeButton.setVisibility(visibility);
		closeButton.bringToFront();
	}

	/** The place is gone: stop the rotation and the background thread. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		core.stop();
		scheduler.shutdown();
	}
}
