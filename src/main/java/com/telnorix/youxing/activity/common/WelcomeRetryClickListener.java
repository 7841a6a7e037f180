package com.telnorix.youxing.activity.common;

import android.view.View;

/**
 * Retry button on the welcome screen that runs the activity's data loading again from the start.
 */
class WelcomeRetryClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeRetryClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //重试
        activity.initData();
    }
}
