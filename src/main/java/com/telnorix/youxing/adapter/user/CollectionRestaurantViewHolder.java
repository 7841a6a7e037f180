/*
 * Caches a restaurant row's title, address, cover image and play-icon views.
 */
package com.telnorix.youxing.adapter.user;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionRestaurantViewHolder {
    TextView titleView;
    TextView addressView;
    ImageView imageView;
    ImageView videoIconView;
}
