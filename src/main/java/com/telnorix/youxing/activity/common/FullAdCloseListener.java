/*
 * Skips the full-screen ad: it stops the countdown first, so the timer cannot also go to the main
 * activity, and then goes there with no extras.
 */
package com.telnorix.youxing.activity.common;

import android.view.View;

class FullAdCloseListener implements View.OnClickListener {
    final FullAdActivity activity;

    FullAdCloseListener(FullAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 取消计时器
        activity.cancelCountDown();
        activity.goMainActivity(null);
    }
}
