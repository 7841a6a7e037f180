package com.telnorix.util.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.weibo.sdk.android.AccessToken;

/**
 * WeiboSessionStore
 * 
 */
public class WeiboSessionStore {

	/**
	 * Save Weibo Access Token and Expires Time into a private SharedPreferences
	 * 
	 * @param context
	 *            Application Context
	 * @param token
	 *            access token
	 * @param uid
	 *            Weibo account UID
	 */
	public static void saveSession(Context context, AccessToken token, String uid) {
		// Uses the same preferences file that loadSession, clearSession and getUid read; commit
		// writes synchronously before returning.
		SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
		editor.putString("uid", uid);
		editor.putString("token", token.getAccessToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		editor.commit();
	}

	/**
	 * Clear all sessions saved before.
	 * 
	 * @param context
	 *            Application Context
	 */
	public static void clearSession(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
		editor.clear();
		editor.commit();

		// createInstance must precede getInstance, which throws if no instance exists; cookies are
		// cleared along with the saved session.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
	}

	/**
	 * Get Weibo Access Token.
	 * 
	 * @param context
	 *            Application context
	 * @return access token
	 */
	public static AccessToken loadSession(Context context) {
		AccessToken weiboToken = new AccessToken();
		SharedPreferences preferences = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		weiboToken.setAccessToken(preferences.getString("token", ""));
		// With nothing saved, the token loads as an empty string with an expiry of 0.
		weiboToken.setExpiresTime(preferences.getLong("expiresTime", 0L));
		return weiboToken;
	}

	public static String getUid(Context context) {
		// Returns an empty string when no uid has been saved.
		return context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).getString("uid", "");
	}
}
