/*
 * Hides each image view when its animation ends and counts finished animations in the shared
 * static counter MyAnimations.current. Once that count reaches twice the layout's child count, it
 * hides the first container, shows the second, starts the given animation on it and sets the
 * counter back to 1.
 */
package com.telnorix.youxing.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class AnimationChainListener implements Animation.AnimationListener {
	private final ImageView imageView;
	private final ViewGroup containerA;
	private final ViewGroup containerB;
	private final RelativeLayout layout;
	private final Animation animation;

	AnimationChainListener(ImageView paramImageView,
			RelativeLayout paramRelativeLayout, ViewGroup paramViewGroup1,
			ViewGroup paramViewGroup2, Animation animation) {
		this.imageView = paramImageView;
		this.layout = paramRelativeLayout;
		this.containerA = paramViewGroup1;
		this.containerB = paramViewGroup2;
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		this.imageView.setVisibility(View.GONE);
		MyAnimations.current += 1;
		// Example: with 4 children in the layout, the swap happens when the counter reaches 8.
		if (MyAnimations.current == 2 * this.layout.getChildCount()) {
			this.containerA.setVisibility(View.GONE);
			this.containerB.setVisibility(View.VISIBLE);
			this.containerB.startAnimation(this.animation);
			MyAnimations.current = 1;
		}
	}

	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
