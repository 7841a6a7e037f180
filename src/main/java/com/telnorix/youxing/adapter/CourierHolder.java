/*
 * Holds the views of one courier list row; BackgroundImageCallback compares its container's tag
 * with a loaded image's URL before painting it.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CourierHolder {

	LinearLayout container;

	ImageView image;

	TextView title;

	TextView tag;

	TextView subtitle;

	TextView price;

	TextView date;

	TextView count;
}
