/*
 * Caches one image and four text views of a list row, so a recycled row needs no fresh view
 * lookups.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 1个ImageView和4个TextView的holder
 */
class ImageTextsHolder{
	ImageView image;
	TextView title;
	TextView subtitle;
	TextView detail;
	TextView extra;
}
