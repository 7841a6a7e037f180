/*
 * Ties the shake animation to the activity: a 200 ms vibration when it starts and a call to
 * handleShake when it ends, while repeats do nothing.
 */
package com.telnorix.youxing.activity.search;

import android.view.animation.Animation;

class ShakeAnimationListener implements Animation.AnimationListener {

	final ShakeActivity activity;

	ShakeAnimationListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.handleShake();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 开始震动
		activity.vibrator.vibrate(200);
	}

}
