/*
 * Groups the child views of one row so that an adapter can keep them together; the fields are
 * package-private, start out null and are filled in by whatever code inflates the row.
 */
package com.telnorix.youxing.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView countView;
	ImageView arrowImage;	
	ImageView coverImage;
	ImageView playImage;
	ImageView favoriteImage;
	TextView likeCount;
	Button shareButton;
	LinearLayout actionLayout;
	
	RelativeLayout contentLayout;
	
	TextView commentCount;
	ImageView avatarImage;
	TextView nameText;
	TextView dateText;
	
	TextView priceView;
	TextView timeView;
	
}
