package com.telnorix.youxing.controller;

import com.telnorix.youxing.adp.YouxingAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adapters whose ad link is open in YouxingWebView, keyed by adapter.toString() (the intent extra
 * "sendClickSingleton"), so the page can report the click to its adapter.
 */
public final class AdapterRegistry {
	private static Map<String, YouxingAdapter> adapters;

	private AdapterRegistry() {
	}

	public static synchronized void init() {
		if (adapters == null) {
			adapters = new ConcurrentHashMap<String, YouxingAdapter>();
		}
	}

	public static Map<String, YouxingAdapter> getAdapters() {
		init();
		return adapters;
	}
}
