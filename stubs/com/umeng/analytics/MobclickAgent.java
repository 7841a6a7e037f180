// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): page reports go nowhere;
// event reports are kept in memory, newest last (events()), as "eventId" or "eventId {attributes}".
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	private static final List<String> events = new ArrayList<String>();

	public static void onEvent(Context context, String eventId) {
		synchronized (events) {
			events.add(eventId);
		}
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		synchronized (events) {
			events.add(eventId + " " + (attributes == null ? "{}" : new TreeMap<String, String>(attributes)));
		}
	}

	/** The events reported so far in this process. */
	public static List<String> events() {
		synchronized (events) {
			return new ArrayList<String>(events);
		}
	}
}
