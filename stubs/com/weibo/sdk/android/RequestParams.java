// Stand-in for the Weibo SDK's request parameters (com.weibo.sdk.android.RequestParams): an ordered
// map of names to text values.
package com.weibo.sdk.android;

import java.util.LinkedHashMap;
import java.util.Set;

public class RequestParams {

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void add(String key, String value) {
		params.put(key, value);
	}

	public void add(String key, int value) {
		params.put(key, String.valueOf(value));
	}

	public void add(String key, long value) {
		params.put(key, String.valueOf(value));
	}

	public String getValue(String key) {
		return params.get(key);
	}

	/** The names, in the order they were added. */
	public Set<String> keySet() {
		return params.keySet();
	}
}
