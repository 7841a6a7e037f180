package com.telnorix.youxing.activity.common;

import android.os.Bundle;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;

import org.json.JSONObject;

/**
 * Chooses the welcome screen's next step from the splash ad response. Failure, a null response or
 * type 0 goes to the main activity. Type 2 with an "images" key opens FullAdActivity at once, and
 * every other case downloads the splash image first.
 */
class WelcomePierceRequestListener implements OnRequestResultObjectListener {
    final WelcomeActivity activity;

    WelcomePierceRequestListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String errorMsg) {
        activity.goMainActivity();
    }

    @Override
    public void requestSuccess(JSONObject json) {
        // json为null，没有开屏页面，直接到首页。
        if (null == json || json.optInt("type", 0) == 0) {
            activity.goMainActivity();
            // 跳转到首页
        } else if (json.optInt("type", 0) == 2 && json.has("images")) {
            Bundle bundle = new Bundle();
            bundle.putString("systemPierce", json.toString());
            FullAdActivity.launch(activity.mContext, bundle);
            activity.finish();
        } else {
            // 有开屏页面，获取图片地址，开始下载
            activity.getPiercePic(json);
        }
    }
}
