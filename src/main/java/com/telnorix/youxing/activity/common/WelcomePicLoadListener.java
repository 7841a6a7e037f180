/*
 * Handles the splash image download started by the welcome screen. When the image arrives, it
 * passes the splash JSON as a string to FullAdActivity and closes the welcome screen. A failed
 * download goes to the main activity instead.
 */
package com.telnorix.youxing.activity.common;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import org.json.JSONObject;

class WelcomePicLoadListener implements ImageListener {
    final WelcomeActivity activity;
    private final JSONObject json;

    WelcomePicLoadListener(WelcomeActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        // 图片下载失败
        activity.goMainActivity();
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        // 开屏界面
        Bundle bundle = new Bundle();
        // The JSON travels as a string because a Bundle cannot hold a JSONObject directly.
        bundle.putString("systemPierce", json.toString());
        FullAdActivity.launch(activity.mContext, bundle);
        activity.finish();
    }
}
