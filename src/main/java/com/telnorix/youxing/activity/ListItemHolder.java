/*
 * Per-row holder for the interactions list adapter that keeps a row's title, subtitle and detail
 * text views together with the adapter.
 */
package com.telnorix.youxing.activity;

import android.widget.TextView;

final class ListItemHolder {
	final b_channel_gameawardsqilist_activity.MyAdapte adapter;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;

	ListItemHolder(b_channel_gameawardsqilist_activity.MyAdapte myadapter) {
		adapter=myadapter;
	}
}
