/*
 * Caches the icon and name label of a RestaurantTypeAdapter tile.
 */
package com.telnorix.youxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TypeHolder{
	ImageView image;
	TextView label;
}
