// Stand-in for the Weibo SDK's sign-in entry (com.weibo.sdk.android.Weibo): there is no Weibo sign-in
// page here, so authorize() completes at once with the stand-in account below (its uid and a token
// for a day, "weibo-stand-in-token." + uid, which the API stand-in stubs/server/WeiboApi reads), posted
// on the main looper, as after the page closed. A test may sign in once as another seeded Weibo
// account (setTestAccount).
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Weibo {

	/** The stand-in Weibo account that every sign-in completes with. */
	public static final String UID = "1850066001";
	private static final String ACCESS_TOKEN = "weibo-stand-in-token.";
	private static String testUid;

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

	/** Test hook: the next sign-in (that one only) completes with this Weibo account's uid instead of UID. */
	public static synchronized void setTestAccount(String uid) {
		testUid = uid;
	}

	/** Opens the sign-in page: completes with access_token, expires_in (seconds) and uid. */
	public void authorize(Context context, final WeiboAuthListener listener) {
		if (listener == null) {
			return;
		}
		final String uid;
		synchronized (Weibo.class) {
			uid = testUid != null ? testUid : UID;
			testUid = null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", ACCESS_TOKEN + uid);
				values.putString("expires_in", "86400");
				values.putString("uid", uid);
				listener.onComplete(values);
			}
		});
	}
}
