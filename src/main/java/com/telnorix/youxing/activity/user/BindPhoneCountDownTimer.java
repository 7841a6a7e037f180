/*
 * Drives the countdown on the bind-phone code button: each tick shows the whole seconds left, and
 * at the end the button reads resend and is enabled again.
 */
package com.telnorix.youxing.activity.user;

import android.os.CountDownTimer;

class BindPhoneCountDownTimer extends CountDownTimer {

	final BindPhoneActivity activity;

	BindPhoneCountDownTimer(BindPhoneActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.btnGetValidcode.setText("重新发送");
		activity.btnGetValidcode.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59400 ms left shows as 59.
		activity.btnGetValidcode.setText("还剩" + millisUntilFinished / 1000L
				+ "秒");
	}

}
