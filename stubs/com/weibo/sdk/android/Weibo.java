// Stand-in for the Weibo SDK's sign-in entry (com.weibo.sdk.android.Weibo): there is no Weibo sign-in
// page here, so authorize() answers onCancel() (posted on the main looper, as after the page closed).
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Weibo {

	/** The token the app signed in with, as the app sets it. */
	public static AccessToken accessToken;

	private static Weibo instance;

	private Weibo() {
	}

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	/** Opens the sign-in page: cancelled. */
	public void authorize(Context context, final WeiboAuthListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel();
			}
		});
	}
}
