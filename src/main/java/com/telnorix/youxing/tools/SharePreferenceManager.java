/*
 * Static helpers for one private SharedPreferences file. query picks its getter from the class of
 * the default value, and updata picks its put method from the class of the value, then commits
 * synchronously. Both handle String, Integer, Float and Boolean.
 */
package com.telnorix.youxing.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能:对系统sharePreference的使用进行封装。
 *
 */
public class SharePreferenceManager {
	/**数据保存公共文件名*/
	private final static String COMMON_FILE_NAME = "COOLGAGA";
	
    /**
     * 获取SharedPreferences对象的值
     * @param ctx 上下文
     * @param key 存储时给定的key
     * @param initObj 初始值，类型要相同
     * @return Object  String Integer Float Boolean
     */
    public static Object query(Context ctx, String key, Object initObj) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(
        		COMMON_FILE_NAME, Context.MODE_PRIVATE);
        // The default decides the getter, so it must match the stored type. For example, a key
        // saved as Integer 5 and read with a String default makes getString throw
        // ClassCastException.
        if (initObj instanceof String) {
            String resultStr = sharedPreferences.getString(key,
                    (String) initObj);
            return resultStr;
        } else if (initObj instanceof Integer) {
            int resultInt = sharedPreferences.getInt(key,
                    Integer.valueOf((Integer) initObj));
            return resultInt;
        } else if (initObj instanceof Float) {
            float resultFloat = sharedPreferences.getFloat(key,
                    Float.valueOf((Float) initObj));
            return resultFloat;
        } else if (initObj instanceof Boolean) {
            boolean resultBoo = sharedPreferences.getBoolean(key,
                    Boolean.valueOf((Boolean) initObj));
            return resultBoo;
        }
        // Any other default, including null or a Long, returns null without reading the file.
        return null;
    }
    /**
     * 设置SharedPreferences对象的值
     * @param ctx
     * @param key
     * @param obj
     */
    public static void updata(Context ctx, String key, Object obj) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(
        		COMMON_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj == null) {
            editor.putString(key, null);
        }
        // commit writes on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
}
