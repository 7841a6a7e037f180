/*
 * Caches the image and caption views that RestaurantRecommendFood builds for each reused cell.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 1个ImageView和1个TextView的holder
 */
class ImageLabelHolder{
	ImageView image;
	TextView label;
}
