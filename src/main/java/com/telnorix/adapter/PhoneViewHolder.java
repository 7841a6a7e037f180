/*
 * Holds a phone row's name and number views, created together with its owning PhoneAdapter.
 */
package com.telnorix.adapter;

import android.widget.TextView;

class PhoneViewHolder {
	
	final PhoneAdapter adapter;

	TextView nameView, phoneView;
	
	PhoneViewHolder(PhoneAdapter adapter) {
		this.adapter = adapter;
	}
}
