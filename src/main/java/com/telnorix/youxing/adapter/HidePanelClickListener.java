/*
 * Hides a panel on click by making it GONE and playing the adapter's hide animation on it. It then
 * hands off to HidePanelAnimationListener, which reveals showPanel and resets the row's flag once
 * the animation ends.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.TranslateAnimation;

class HidePanelClickListener implements View.OnClickListener {

	final RankingsGridAdapter adapter;

	private final View hidePanel;

	private final View showPanel;
	
	private final int position;

	HidePanelClickListener(RankingsGridAdapter adapter, View hidePanel, View showPanel,int position) {
		this.adapter = adapter;
		this.hidePanel = hidePanel;
		this.showPanel = showPanel;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Visibility changes before the animation starts; the listener, not this method, brings
		// back the other panel.
		hidePanel.setVisibility(View.GONE);
		TranslateAnimation animation = adapter.getHideAnim();
		HidePanelAnimationListener listener = new HidePanelAnimationListener(this, showPanel,position);
		animation.setAnimationListener(listener);

		hidePanel.startAnimation(animation);

	}
}
