/*
 * Caches the child views of one restaurant list row. RestaurantListAdapter fills every field once
 * when the row is inflated and reuses the holder through the view's tag.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

final class RestaurantViewHolder {
	/**
	 * Kept for the row's owning activity, though the adapter reads all row data from its own
	 * activity reference.
	 */
	final c_search_resultlist_activity activity;

	View headerView;
	View headerDivider;

	View footerView;
	View footerDivider;

	TextView nameText;

	TextView distanceText;

	TextView addressText;

	TextView favoriteCountText;

	TextView extraText;

	ImageButton shareButton;

	ImageButton detailButton;

	ImageButton groupDinnerButton;

	ImageButton favoriteButton;

	RestaurantViewHolder(c_search_resultlist_activity activity) {
		this.activity = activity;
	}
}
