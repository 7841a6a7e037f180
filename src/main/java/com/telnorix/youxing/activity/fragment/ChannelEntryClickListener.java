/*
 * Logs an entry event labelled 淘最上海 through the home fragment, then opens the channel screen from
 * the fragment's activity.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.common.ChannelActivity;

class ChannelEntryClickListener implements View.OnClickListener {
	final MainHomeFragment homeFragment;

	ChannelEntryClickListener(MainHomeFragment h) {
		this.homeFragment = h;
	}

	@Override
	public void onClick(View v) {
		this.homeFragment.entriesEvent("淘最上海");
		ChannelActivity.launch(this.homeFragment.getActivity());
	}
}
