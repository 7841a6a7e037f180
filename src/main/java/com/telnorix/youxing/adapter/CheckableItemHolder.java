/*
 * Caches a checkable grid cell's label, icon and check-mark views for reuse.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckableItemHolder{
	TextView label;
	ImageView image;
	ImageView check;
}
