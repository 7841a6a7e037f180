/*
 * Keeps recent contacts in the "weibo_recent_contact" preferences file. Each contact is stored
 * under the key "uid,saveTimeMillis" with the name as its value. saveWeiboContact skips a uid that
 * is already present. clearOneWeiboContact removes the exact key given, so it needs the full
 * "uid,time" key that getWeiboContact returns. clearWeiboContact empties the file.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataTools {

	public static final String RECENT_CONTACT = "weibo_recent_contact";
	public static final String USER_FAVORITE_DINING = "userfavorites_dining";
	public static final String USER_FAVORITE_RANKING = "userfavorites_ranking";

	public DataTools() {
	}

	public static void clearOneWeiboContact(String uid, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"weibo_recent_contact", 0).edit();
		editor.remove(uid);
		editor.commit();
	}

	public static void clearWeiboContact(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"weibo_recent_contact", 0).edit();
		editor.clear();
		editor.commit();
	}

	public static HashMap getWeiboContact(Context context) {
		SharedPreferences perf = context.getSharedPreferences(
				"weibo_recent_contact", 0);
		// The keys in the returned map are the "uid,time" strings, and the values are the names.
		return (HashMap) perf.getAll();
	}

	public static void saveWeiboContact(Context context, String uid, String name) {
		SharedPreferences perf = context.getSharedPreferences(
				"weibo_recent_contact", 0);
		boolean is_repeat = false;
		HashMap map = (HashMap) perf.getAll();
		Map.Entry entry;
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			entry = (Map.Entry) iterator.next();
			String uid1 = (String) entry.getKey();
			// Only the part before the first comma is compared; for example, the key
			// "123,1700000000000" yields "123".
			String uid2 = uid1.split(",")[0];
			if (uid2.equals(uid)) {
				is_repeat = true;
				break;
			}
		}

		// An existing uid keeps its stored name and time, and the new name is dropped.
		if (!is_repeat) {
			SharedPreferences.Editor editor = perf.edit();
			editor.putString((new StringBuilder(String.valueOf(uid))).append(
					",").append(System.currentTimeMillis()).toString(), name);
			editor.commit();
		}
	}
}
