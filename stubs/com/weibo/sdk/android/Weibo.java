// Stand-in for the Weibo SDK's sign-in entry (com.weibo.sdk.android.Weibo): there is no Weibo sign-in
// page here, so authorize() completes at once with the stand-in account below (its uid and a token
// for a day), posted on the main looper, as after the page closed.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Weibo {

	/** The stand-in Weibo account that every sign-in completes with. */
	public static final String UID = "1850066001";
	private static final String ACCESS_TOKEN = "weibo-stand-in-token";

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

	/** Opens the sign-in page: completes with access_token, expires_in (seconds) and uid. */
	public void authorize(Context context, final WeiboAuthListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", ACCESS_TOKEN);
				values.putString("expires_in", "86400");
				values.putString("uid", UID);
				listener.onComplete(values);
			}
		});
	}
}
