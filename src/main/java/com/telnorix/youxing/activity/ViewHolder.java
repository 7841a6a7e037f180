package com.telnorix.youxing.activity;

import android.widget.TextView;

/**
 * Holds the four text views of one GetPrizeAdapter row.
 */
final class ViewHolder {
	TextView firstView;
	TextView secondView;
	TextView thirdView;
	TextView fourthView;

	final b_channel_gameprize_activity$GetPrizeAdapter adapter;
	ViewHolder(b_channel_gameprize_activity$GetPrizeAdapter getPrizeAdapter) {
		this.adapter = getPrizeAdapter;
	}
}
