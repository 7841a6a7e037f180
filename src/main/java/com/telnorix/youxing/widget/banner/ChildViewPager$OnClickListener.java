package com.telnorix.youxing.widget.banner;

/**
 * Called on a release within 20 pixels of the press point.
 */
public abstract interface ChildViewPager$OnClickListener {
    public abstract void onSingleTouch();
}
