/*
 * Caches one icon and one label view of a reused list cell.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 1个ImageView和1个TextView的holder
 */
class IconLabelHolder{
	ImageView image;
	TextView label;
}
