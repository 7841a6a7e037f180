/*
 * Finishes a hide animation by swapping two views: nothing happens at the start or on a repeat,
 * and only at the end is the animated view set GONE and the other view made VISIBLE, so the slide
 * stays in view until it completes.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HideAnimEndListener implements AnimationListener{

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
    	hiddenView.setVisibility(View.GONE); //隐藏悬浮
    	shownView.setVisibility(View.VISIBLE); //显示操作条
	}

	private final View hiddenView;
	private final View shownView;
	
	HideAnimEndListener(View hiddenView,View shownView){
		this.hiddenView = hiddenView;
		this.shownView = shownView;
	}
}
