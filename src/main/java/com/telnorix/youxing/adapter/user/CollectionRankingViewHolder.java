package com.telnorix.youxing.adapter.user;

import android.widget.TextView;

/**
 * Row views looked up once at inflate, kept as the row's tag.
 */
class CollectionRankingViewHolder {
    TextView titleView;
    TextView summaryView;
    TextView dateView;
}
