// Stand-in for the Tencent QQ connect SDK's entry point (com.tencent.tauth.Tencent), under the
// obfuscated member names the app calls: a(appId, ctx) / createInstance(appId, ctx) create it,
// a(activity, scope, l) signs in, a(activity, bundle, l) shares to QQ, a(ctx) signs out, c() gives
// the open id. There is no QQ app here: sign-in completes with the stand-in account below and share
// completes (both answered on the main looper, as after the QQ screen closed).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

	/** The stand-in QQ account a sign-in gives. */
	public static final String OPEN_ID = "STANDIN0000000000000000000000QQ1", NICKNAME = "QQ吃货";

	private String openId;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** createInstance. */
	public static Tencent a(String appId, Context context) {
		return createInstance(appId, context);
	}

	/** login(scope): completes with the stand-in account's open id and a token. */
	public void a(Activity activity, String scope, IUiListener listener) {
		openId = OPEN_ID;
		try {
			complete(listener, new org.json.JSONObject().put("ret", 0).put("openid", OPEN_ID)
					.put("access_token", "standin-token").put("expires_in", 7776000));
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** shareToQQ: completes. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		try {
			complete(listener, new org.json.JSONObject().put("ret", 0));
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** logout: there is no session to end. */
	public void a(Context context) {
	}

	/** getOpenId: the stand-in account's after a sign-in, else null. */
	public String c() {
		return openId;
	}

	/** Takes no activity result (no QQ screen was started); answers false. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private static void complete(final IUiListener listener, final Object response) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
