/*
 * Completes the second panel's hide animation. When it ends, the animated view is set GONE and
 * showPanel becomes visible.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.Animation;

class HidePanelSecondAnimationListener implements Animation.AnimationListener {

	final HidePanelSecondClickListener owner;

	private final View holderView;

	private final View showPanel;

	HidePanelSecondAnimationListener(HidePanelSecondClickListener owner, View holderView, View showPanel) {
		this.owner = owner;
		this.holderView = holderView;
		this.showPanel = showPanel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The panel is hidden here rather than before the animation starts, so it stays on screen
		// while it slides away.
		holderView.setVisibility(View.GONE);
		showPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
