/*
 * Stores QQ login results, the access token, expiry and openid, in the "com_qq_sdk_android"
 * preferences. loadToken reads the values back, and clearSession wipes them along with all WebView
 * cookies. The expiry is saved as an absolute epoch time, so callers compare it with the current
 * time instead of adding a duration.
 */
package com.telnorix.util.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * qq成功后保存授权数据操作
 */
public class QqSessionStore {
	/**
	 * 保存qq登录结果
	 * 
	 * @param context
	 * @param jsonObject
	 */
	public static void saveToken(Context context, JSONObject jsonObject) {
		String openId, accessToken, expiresIn;
		try {
			// getString throws JSONException when any key is missing, and then nothing is written.
			openId = jsonObject.getString("openid");
			accessToken = jsonObject.getString("access_token");
			expiresIn = jsonObject.getString("expires_in");
			// 将expires_in值转换成具体的日期
			Long tokenExpires = System.currentTimeMillis() + (Long.parseLong(expiresIn) * 1000);
			// Kept as decimal epoch milliseconds: an expires_in of "7776000" saved at 1,000,000 ms
			// stores "7777000000".
			String tokenExpiresDate = tokenExpires + "";

			// 将token信息保存到配置文件等相关操作
			SharedPreferences.Editor editor = context.getSharedPreferences("com_qq_sdk_android", Context.MODE_APPEND).edit();
			editor.putString("access_token", accessToken);// 授权码
			editor.putString("expires_in", tokenExpiresDate);// 授权码有效期
			editor.putString("openid", openId);
			// commit writes synchronously before returning.
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * clear
	 * 
	 * @param context
	 */
	public static void clearSession(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com_qq_sdk_android", Context.MODE_APPEND).edit();
		editor.clear();
		editor.commit();

		// The sync manager is created before its instance is fetched, and cookies are removed so a
		// later WebView login starts fresh.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
	}

	/**
	 * 获取qq登录令牌
	 * 
	 * @param context
	 * @return
	 */
	public static String[] loadToken(Context context) {
		// Fixed order: token, expiry, openid, each "" when absent.
		String[] array = new String[3];
		SharedPreferences preferences = context.getSharedPreferences("com_qq_sdk_android", Context.MODE_APPEND);
		array[0] = preferences.getString("access_token", "");
		array[1] = preferences.getString("expires_in", "");
		array[2] = preferences.getString("openid", "");
		return array;
	}
}
