// Stand-in for the YCM ad SDK (AdChina banner view): there is no ad network here, so start() always
// reports "failed to receive" to its listener, on the main thread after the caller returns; the view
// stays empty.
package com.telnorix.youxing.ycm.android.ads.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private AdBannerListener listener;

	public AdView(Activity activity, String key, boolean test, boolean debug) {
		super(activity);
	}

	public void setAdRefreshTime(int seconds) {
	}

	public void setAdBannerListener(AdBannerListener listener) {
		this.listener = listener;
	}

	public void start() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveAd(AdView.this);
				}
			}
		});
	}
}
