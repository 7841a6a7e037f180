/*
 * Countdown for the get-code button on the forgotten-password screen. It shows the remaining
 * seconds on each tick, and when time runs out it sets a fixed label and re-enables the button.
 */
package com.telnorix.youxing.activity.user;

import android.os.CountDownTimer;

class ValidCodeCountDownTimer extends CountDownTimer {
    final ForgetPasswordActivity activity;

    ValidCodeCountDownTimer(ForgetPasswordActivity forgetPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = forgetPasswordActivity;
    }

    public void onFinish() {
        activity.btnGetValidcode.setText("\u91CD\u65B0\u53D1\u9001");
        activity.btnGetValidcode.setEnabled(true);
    }

    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms shows as 59 seconds.
        activity.btnGetValidcode.setText(new StringBuilder("\u8FD8\u5269").append(millisUntilFinished / 1000L).append("\u79D2").toString());
    }
}
