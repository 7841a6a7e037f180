/*
 * Holds four row TextViews plus the GetPrizeAdapter it was built with.
 */
package com.telnorix.youxing.activity;

import android.widget.TextView;

final class ViewHolder {
	TextView firstView;
	TextView secondView;
	TextView thirdView;
	TextView fourthView;

	final GetPrizeAdapter adapter;
	ViewHolder(GetPrizeAdapter getPrizeAdapter) {
		this.adapter = getPrizeAdapter;
	}
}
