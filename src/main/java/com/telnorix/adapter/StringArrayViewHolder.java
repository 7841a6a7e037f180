/*
 * Caches the single text view of a row built by StringArrayAdapter.
 */
package com.telnorix.adapter;

import android.widget.TextView;

final class StringArrayViewHolder {

	
	final StringArrayAdapter adapter;

	TextView textView;
	StringArrayViewHolder(StringArrayAdapter adapter) {
		this.adapter = adapter;
	}
}
