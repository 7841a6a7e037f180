/*
 * Closes the video page by releasing the activity's WebView and then finishing the activity.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

class VideoCloseClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoCloseClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The WebView is cleared and destroyed before finish so it no longer holds memory once the
        // page closes.
        activity.wb.freeMemory();
        activity.wb.removeAllViews();
        activity.wb.destroy();
        activity.finish();
    }
}
