/*
 * Works like the first-panel opener, but for the second panel. It flags position+"_1" as true in
 * oprateStatus, then swaps the clicked view for the panel and plays the show animation on it.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ShowPanelSecondClickListener implements View.OnClickListener {

	final RankingsGridAdapter adapter;

	private final int position;

	private final View panel;

	ShowPanelSecondClickListener(RankingsGridAdapter adapter, int position, View panel) {
		this.adapter = adapter;
		this.position = position;
		this.panel = panel;
	}

	@Override
	public void onClick(final View v) {
		// HidePanelSecondClickListener resets this key to false as soon as its close view is
		// tapped.
		adapter.oprateStatus.put(position + "_1", true);
		v.setVisibility(View.GONE);
		panel.setVisibility(View.VISIBLE);
		TranslateAnimation animation = adapter.getShowAnim();
		panel.startAnimation(animation);
	}
}
