/*
 * Caches the views of a group-buy coupon row; actionView is the icon that opens the phone dialog
 * for unused coupons.
 */
package com.telnorix.youxing.adapter.user;

import android.widget.ImageView;
import android.widget.TextView;

class GroupBuyCouponViewHolder {
    TextView nameView;
    TextView statusView;
    TextView numberView;
    TextView passwordView;
    TextView priceView;
    TextView useTimeView;
    ImageView actionView;
}
