/*
 * Caches a message row's title and time views for RecordAdapter.
 */
package com.telnorix.adapter;

import android.widget.TextView;

final class RecordViewHolder {

	final RecordAdapter adapter;

	TextView titleView, timeView;

	RecordViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}
}
