/*
 * Runs the full-screen ad countdown, showing the seconds left on each tick and moving to the main
 * activity when the time runs out.
 */
package com.telnorix.youxing.activity.common;

import android.os.CountDownTimer;

/**
 * 开屏倒计时
 */
class FullAdCountDownTimer extends CountDownTimer {
    final FullAdActivity activity;

    FullAdCountDownTimer(FullAdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 4999 ms shows as "4 S".
        activity.timerText.setText(millisUntilFinished / 1000 + " S");
    }

    @Override
    public void onFinish() {
        activity.timerText.setText("0S");
        activity.goMainActivity(null);
    }
}
