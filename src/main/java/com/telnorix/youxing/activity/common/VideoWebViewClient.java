/*
 * Keeps links inside the activity's WebView and shows the video_pb bar while a page loads. The bar
 * is hidden when a page finishes with content.
 */
package com.telnorix.youxing.activity.common;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class VideoWebViewClient extends WebViewClient {
    final VideoActivity activity;

    VideoWebViewClient(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the address in this view stops the system from opening
        // another app for the link.
        view.loadUrl(url);
        return true; // 设置true表示使用自己浏览器加载
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A page that finishes with a content height of 0 leaves the bar visible.
        if (view.getContentHeight() != 0 && activity.video_pb.getVisibility() == View.VISIBLE) {
            activity.video_pb.setVisibility(View.GONE);
            // 当加载网页完毕时回调
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The bar is shown only when it is GONE; an INVISIBLE bar stays hidden.
        if (activity.video_pb.getVisibility() == View.GONE) {
            // 当加载网页时回调
            activity.video_pb.setVisibility(View.VISIBLE);
        }
    }
}
