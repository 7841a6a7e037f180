/*
 * Handles the close click on a row's second panel. It clears the row's "_1" flag in the adapter's
 * oprateStatus at once, then animates the panel out and leaves the visibility swap to
 * HidePanelSecondAnimationListener.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class HidePanelSecondClickListener implements View.OnClickListener {

	final RankingsGridAdapter adapter;

	private final View hidePanel;

	private final View showPanel;
	
	private final int position;

	HidePanelSecondClickListener(RankingsGridAdapter adapter,int position, View hidePanel, View showPanel) {
		this.adapter = adapter;
		this.position = position;
		this.hidePanel = hidePanel;
		this.showPanel = showPanel;
	}

	@Override
	public void onClick(View v) {
		// This flag is reset at click time, unlike the first panel, whose "_0" flag is cleared
		// only when its animation ends.
		adapter.oprateStatus.put(position + "_1", false);
		TranslateAnimation animation = adapter.getHideAnim();
		Animation.AnimationListener listener = new HidePanelSecondAnimationListener(this, hidePanel, showPanel);
		animation.setAnimationListener(listener);
		hidePanel.startAnimation(animation);
	}
}
