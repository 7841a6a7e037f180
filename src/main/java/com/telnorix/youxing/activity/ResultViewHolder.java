/*
 * Holds a search result row's title, subtitle and date views so ResultAdapter need not look them
 * up again.
 */
package com.telnorix.youxing.activity;

import android.widget.TextView;

class ResultViewHolder {
	TextView dateView;
	TextView subtitleView;
	TextView titleView;
	final a_chihuo_searchlistresult_activity activity;

	ResultViewHolder(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity1) {
		activity = a_chihuo_searchlistresult_activity1;
	}
}
