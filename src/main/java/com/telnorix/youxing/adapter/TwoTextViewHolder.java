/*
 * Caches a title and subtitle text view pair for a reused list row.
 */
package com.telnorix.youxing.adapter;

import android.widget.TextView;

class TwoTextViewHolder{
	TextView title;
	TextView subtitle;
}
