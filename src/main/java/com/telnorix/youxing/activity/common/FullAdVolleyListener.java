/*
 * Receives the result of loading the full-screen ad image. A failed download goes straight to the
 * main activity. A successful one shows the image and the skip button and then starts the
 * countdown, so the timer does not run while the image is still downloading.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class FullAdVolleyListener implements ImageListener {
    final FullAdActivity activity;

    FullAdVolleyListener(FullAdActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError arg0) {
        // 图片下载失败
        activity.goMainActivity(null);
    }

    public void onResponse(ImageContainer response,
            boolean arg1) {
        // 显示跳过按钮
        activity.skipButton.setVisibility(View.VISIBLE);

        // 显示图片
        activity.ivAds.setImageBitmap(response.getBitmap());
        // 初始化并开始计时器
        activity.initAndStartCountDown();
    }
}
