package com.telnorix.youxing.controller;

import android.app.Activity;

import java.util.Locale;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * 当前界面语言：中文为 "cn"，其余为语言代码（如 "en"）
     */
    public static String getLanguage(Activity activity) {
        Locale locale = null;
        if (activity != null) {
            locale = activity.getResources().getConfiguration().locale;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            return "cn";
        }
        return language;
    }
}
