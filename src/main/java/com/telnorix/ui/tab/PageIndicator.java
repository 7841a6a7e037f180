/*
 * Marker type: a ViewPager page-change listener that adds no methods of its own.
 */
package com.telnorix.ui.tab;

import android.support.v4.view.ViewPager;

public abstract interface PageIndicator extends ViewPager.OnPageChangeListener{
}
