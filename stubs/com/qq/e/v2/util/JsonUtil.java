// Stand-in for the GDT (Tencent) ad SDK: copies the top-level pairs of a JSON object into a map.
package com.qq.e.v2.util;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

	public static void jsonToMap(JSONObject json, Map map) {
		for (Iterator keys = json.keys(); keys.hasNext();) {
			String key = (String) keys.next();
			map.put(key, json.opt(key));
		}
	}
}
