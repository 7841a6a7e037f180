/*
 * Spins an image view endlessly about its centre.
 */
package com.telnorix.youxing.util;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

class RotateRunnable implements Runnable {
	private final ImageView imageView;

	RotateRunnable(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// Pivot type 1 is relative to the view itself, so 0.5 is its centre. A repeat count of -1
		// repeats forever, and 1200 ms per turn with a linear interpolator gives a steady 300
		// degrees per second.
		Animation localRotateAnimation = new RotateAnimation(0.0F,
				360.0F, 1, 0.5F, 1, 0.5F);
		localRotateAnimation.setDuration(1200L);
		localRotateAnimation.setRepeatMode(1);
		localRotateAnimation.setRepeatCount(-1);
		localRotateAnimation.setInterpolator(new LinearInterpolator());
		this.imageView.startAnimation(localRotateAnimation);
	}
}
