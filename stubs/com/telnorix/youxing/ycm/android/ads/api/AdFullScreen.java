// Stand-in for the YCM ad SDK (AdChina full-screen ad): there is no ad network here, so start()
// always reports "failed to receive" to its listener, on the main thread after the caller returns;
// nothing is ever shown.
package com.telnorix.youxing.ycm.android.ads.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdFullScreen {
	private AdFsListener listener;

	public AdFullScreen(Activity activity, String key) {
	}

	public void setAdFsListener(AdFsListener listener) {
		this.listener = listener;
	}

	public void start() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveFullScreenAd();
				}
			}
		});
	}

	/** Nothing was received, so there is nothing to show. */
	public void showFs() {
	}

	public void stop() {
		listener = null;
	}
}
