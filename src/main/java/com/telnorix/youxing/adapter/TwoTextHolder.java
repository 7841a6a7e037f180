/*
 * Caches the title and subtitle views of a RestaurantCouponAdapter coupon cell.
 */
package com.telnorix.youxing.adapter;

import android.widget.TextView;

/**
 * 2个TextView的holder
 */
class TwoTextHolder{
	TextView title;
	TextView subtitle;
}
