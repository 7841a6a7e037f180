// Stand-in for the Weibo SDK's sign-in entry (com.weibo.sdk.android.Weibo): there is no Weibo sign-in
// page here, so authorize() completes at once (posted on the main looper, as after the page closed) for the
// stand-in account UID with a token valid for a day, the values the SDK's reply bundle carries.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Weibo {

	/** The stand-in Weibo account that every sign-in completes for. */
	public static final String UID = "1900000001";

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

	/** Opens the sign-in page: completed for the stand-in account. */
	public void authorize(Context context, final WeiboAuthListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", "stand-in-token-" + UID);
				values.putString("expires_in", "86400");
				values.putString("uid", UID);
				listener.onComplete(values);
			}
		});
	}
}
