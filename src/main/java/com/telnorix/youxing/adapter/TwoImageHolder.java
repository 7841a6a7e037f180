/*
 * Caches the picture and play-icon views of a RestaurantImageAdapter cell.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;

/**
 * 2个ImageView的holder
 */
class TwoImageHolder{
	ImageView image;
	ImageView videoIcon;
}
