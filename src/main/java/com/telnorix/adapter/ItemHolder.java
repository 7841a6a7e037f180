/*
 * A shared view cache; each adapter fills only the fields its own layout needs.
 */
package com.telnorix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
	
	public TextView titleView, dateView;

	public ImageView iconView, toggleView, imageView;
	
	public TextView contentView;

}
