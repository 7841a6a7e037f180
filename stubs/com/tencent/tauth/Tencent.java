// Stand-in for the Tencent QQ connect SDK's entry point (com.tencent.tauth.Tencent), under the
// obfuscated member names the app calls: a(appId, ctx) / createInstance(appId, ctx) create it,
// a(activity, scope, l) signs in, a(activity, bundle, l) shares to QQ, a(ctx) signs out, c() gives
// the open id. There is no QQ app here: sign-in completes at once with the stand-in account below
// (its open id and a token), and share completes; the answers are posted on the main looper, as
// after the QQ screen closed. UserInfo gives the account's nickname, gender and picture.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	/** The stand-in QQ account that every sign-in completes with. */
	public static final String OPEN_ID = "6A1F3C9B2E7D4A58B0C1D2E3F4A5B6C7";
	public static final String NICKNAME = "爱吃的小Q";
	public static final String GENDER = "女";
	public static final String FIGURE_URL = "http://img.example/images/yellow.png";
	private static final String ACCESS_TOKEN = "qq-stand-in-token";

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

	/** login(scope): completes with the stand-in account (openid, access_token, expires_in in seconds). */
	public void a(Activity activity, String scope, IUiListener listener) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("ret", 0).put("openid", OPEN_ID).put("access_token", ACCESS_TOKEN).put("expires_in", "7776000");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		openId = OPEN_ID;
		complete(listener, reply);
	}

	/** shareToQQ: completes. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		complete(listener, reply);
	}

	/** logout: ends this instance's session. */
	public void a(Context context) {
		openId = null;
	}

	/** getOpenId: the signed-in account's, or null before sign-in. */
	public String c() {
		return openId;
	}

	/** Takes no activity result (no QQ screen was started); answers false. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Answers onComplete(reply) on the main looper. */
	public static void complete(final IUiListener listener, final Object reply) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(reply);
			}
		});
	}
}
