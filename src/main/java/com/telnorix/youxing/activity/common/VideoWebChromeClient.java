/*
 * Mirrors the WebView's page loading progress, a value from 0 to 100, into the activity's video_pb
 * progress bar.
 */
package com.telnorix.youxing.activity.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideoWebChromeClient extends WebChromeClient {
    final VideoActivity activity;

    VideoWebChromeClient(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // 设置进度条
        activity.video_pb.setProgress(newProgress);
    }
}
