/*
 * Caches the six views of a collected group-buy row; priceView holds the struck-through original
 * price.
 */
package com.telnorix.youxing.adapter.user;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionGroupBuyViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView flagView;
    TextView distanceView;
    TextView priceView;
    TextView nowPriceView;
}
