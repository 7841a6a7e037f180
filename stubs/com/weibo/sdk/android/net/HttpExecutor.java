// Stand-in for the Weibo SDK's HTTP runner (com.weibo.sdk.android.net.HttpExecutor): the Weibo API is
// not reachable here, so every request answers onError(WeiboException "unavailable"), posted on the
// main looper (asynchronously, as a real reply would come).
package com.weibo.sdk.android.net;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.WeiboException;

public class HttpExecutor {

	private HttpExecutor() {
	}

	public static void execute(String url, RequestParams params, String httpMethod,
			final RequestListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(new WeiboException("unavailable"));
			}
		});
	}
}
