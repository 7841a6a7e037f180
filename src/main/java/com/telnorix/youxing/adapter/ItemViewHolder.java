/*
 * Caches the views of one grid item: its outer container and layout, the image and badge, the
 * label, title and subtitle texts, the icon and the check mark.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {

	LinearLayout container;
	
	RelativeLayout layout;
	
	ImageView image;

	ImageView badge;
	
	TextView label;

	TextView title;
	
	TextView subtitle;

	ImageView icon;
	
	ImageView check;
}
