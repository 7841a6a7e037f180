/*
 * Plain holder for the image and text views of one favourites row, plus the adapter it belongs to;
 * the view fields are filled in by its user.
 */
package com.telnorix.youxing.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class FavouriteViewHolder {
	ImageView thumbnailView;
	ImageView photoView;
	TextView titleView;
	TextView subtitleView;
	TextView addressView;

	final d_myfavorite_activity.FavouriteAdapter adapter;

	FavouriteViewHolder(d_myfavorite_activity.FavouriteAdapter adapter) {
		this.adapter = adapter;
	}

}
