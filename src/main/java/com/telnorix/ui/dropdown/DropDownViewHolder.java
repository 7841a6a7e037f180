/*
 * Holds the TextView of one dropdown row, so a recycled row can be refilled without looking its
 * views up again.
 */
package com.telnorix.ui.dropdown;

import android.widget.TextView;

class DropDownViewHolder {
	final DropDownAdapter adapter;
	TextView label;

	DropDownViewHolder(DropDownAdapter adapter) {
		this.adapter = adapter;
	}
}
