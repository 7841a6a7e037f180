/*
 * Callback for a touch released near its start point on ChildViewPager.
 */
package com.telnorix.youxing.widget.banner;

public abstract interface OnSingleTouchListener {
    public abstract void onSingleTouch();
}
