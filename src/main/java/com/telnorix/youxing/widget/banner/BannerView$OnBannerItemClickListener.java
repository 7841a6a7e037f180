package com.telnorix.youxing.widget.banner;

import org.json.JSONObject;

/**
 * Receives the tapped index and its JSON entry, which may be null.
 */
public abstract interface BannerView$OnBannerItemClickListener {
    public abstract void onItemClick(int index, JSONObject itemData);
}
