/*
 * Caches the title, value and difference views of one rank row for RankAdapter.
 */
package com.telnorix.adapter;

import android.widget.TextView;

class RankViewHolder {

	
	final RankAdapter adapter;

	public TextView titleView;
	public TextView valueView;
	public TextView diffView;

	RankViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}
}
