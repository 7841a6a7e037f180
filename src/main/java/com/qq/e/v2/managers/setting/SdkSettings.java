/*
 * Holds SDK settings in a concurrent map, optionally filled at construction from a JSON object
 * string. Values are read and written by key only from within this package.
 */
package com.qq.e.v2.managers.setting;

import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.JsonUtil;
import com.qq.e.v2.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkSettings {

    private Map settings;

    public SdkSettings(String jsonString) {
        // The map must exist before JsonUtil fills it.
        this();
        GDTLogger.d("Initialize GDTSDKSetting,Json=" + jsonString);
        // An empty string skips parsing and leaves the settings empty.
        if (!StringUtil.isEmpty(jsonString)) {
            try {
                JsonUtil.jsonToMap(new JSONObject(jsonString), settings);
            } catch (JSONException e) {
                // Invalid JSON is only logged, and construction still succeeds.
                GDTLogger.report("Exception while building GDTSDKSetting from json",
                        e);
            }
        }
    }

    public SdkSettings() {
        // A ConcurrentHashMap rejects null keys and values, so putValue with null throws
        // NullPointerException.
        settings = new ConcurrentHashMap();
    }

    final Object getValue(String key) {

        // Returns null for a key that was never set.
        return settings.get(key);
    }

    final void putValue(String key, Object value) {
        settings.put(key, value);
    }

}
