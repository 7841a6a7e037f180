/*
 * Holds the image, text and button views of one order list row.
 */
package com.telnorix.youxing.adapter.user;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder {

    ImageView icon;
    TextView nameView;
    TextView priceView;
    TextView nowPriceView;
    TextView countView;
    TextView statusView;
    Button actionButton;

}
