/*
 * Caches the image and three text views of one plan item row.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PlanItemHolder {
	
	ImageView image;
	
	TextView title;
	
	TextView subtitle;
	
	TextView info;
}
