package com.telnorix.youxing.widget.banner;

/**
 * Called with the new page index before the indicator dots update.
 */
public abstract interface BannerView$OnBannerItemSelectedListener {
    public abstract void onItemSelected(int index);
}
