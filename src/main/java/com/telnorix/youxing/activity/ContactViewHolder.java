/*
 * Caches the header, name and avatar views of one contact row, so that ContactListAdapter and
 * SearchResultAdapter can rebind a recycled row without repeated view lookups.
 */
package com.telnorix.youxing.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.ui.WebImageView;

class ContactViewHolder {
	final weibo_contact_activity activity;
	LinearLayout header;
	TextView name;
	WebImageView avatar;

	ContactViewHolder(weibo_contact_activity weibo_contact_activity) {
		this.activity = weibo_contact_activity;
	}
}
