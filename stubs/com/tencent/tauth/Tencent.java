// Stand-in for the Tencent QQ connect SDK's entry point (com.tencent.tauth.Tencent), under the
// obfuscated member names the app calls: a(appId, ctx) / createInstance(appId, ctx) create it,
// a(activity, scope, l) signs in, a(activity, bundle, l) shares to QQ, a(ctx) signs out, c() gives
// the open id. There is no QQ app here: sign-in and share answer onCancel() (posted on the main
// looper, as after the QQ screen closed), and there is never an open id.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** createInstance. */
	public static Tencent a(String appId, Context context) {
		return createInstance(appId, context);
	}

	/** login(scope): cancelled. */
	public void a(Activity activity, String scope, IUiListener listener) {
		cancel(listener);
	}

	/** shareToQQ: cancelled. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		cancel(listener);
	}

	/** logout: there is no session to end. */
	public void a(Context context) {
	}

	/** getOpenId: null, as no sign-in ever completes. */
	public String c() {
		return null;
	}

	/** Takes no activity result (no QQ screen was started); answers false. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private static void cancel(final IUiListener listener) {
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
