/*
 * Finishes a hide animation started by HidePanelClickListener. When the animation ends, the other
 * panel is shown and the row's first-panel flag in the adapter's oprateStatus map is cleared.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.Animation;

class HidePanelAnimationListener implements Animation.AnimationListener {

	final HidePanelClickListener owner;

	private final View showPanel;
	
	private final int position;
	
	HidePanelAnimationListener(HidePanelClickListener owner, View showPanel,int position) {
		this.owner = owner;
		this.showPanel = showPanel;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		showPanel.setVisibility(View.VISIBLE);
		// The key is position plus "_0", e.g. "3_0" for row 3, the same key ShowPanelClickListener
		// sets to true.
		owner.adapter.oprateStatus.put(position+"_0", false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
