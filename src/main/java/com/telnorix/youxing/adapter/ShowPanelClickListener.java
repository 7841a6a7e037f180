/*
 * Opens a row's first panel on click. It records position+"_0" as true in the adapter's
 * oprateStatus, hides the clicked view, shows the panel and plays the adapter's show animation on
 * it.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ShowPanelClickListener implements View.OnClickListener {

	final RankingsGridAdapter adapter;

	private final int position;

	private final View panel;

	ShowPanelClickListener(RankingsGridAdapter adapter, int position, View panel) {
		this.adapter = adapter;
		this.position = position;
		this.panel = panel;
	}

	@Override
	public void onClick(final View v) {
		// HidePanelAnimationListener sets this key back to false when the panel closes.
		adapter.oprateStatus.put(position + "_0", true);
		v.setVisibility(View.GONE);
		panel.setVisibility(View.VISIBLE);
		TranslateAnimation animation = adapter.getShowAnim();
		panel.startAnimation(animation);
	}
}
