/*
 * On each page selection, notifies the optional selected listener, moves the indicator highlight
 * from the previous dot to the new one and records the new index.
 */
package com.telnorix.youxing.widget.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.telnorix.youxing.R;

class BannerPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final BannerView bannerView;

    BannerPageChangeListener(BannerView bv) {
        bannerView = bv;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int index) {
        if (this.bannerView.onBannerItemSelectedListener != null) {
            this.bannerView.onBannerItemSelectedListener.onItemSelected(index);
        }
        ((ImageView) this.bannerView.mBannerIndicator.findViewById(this.bannerView.mPreSelectIndex)).setImageResource(R.drawable.v10_banner_indicator);
        ((ImageView) this.bannerView.mBannerIndicator.findViewById(index)).setImageResource(R.drawable.v10_banner_indicator_cur);
        // Stored only after the old dot has been reset by its id, which equals its page index;
        // this value is the one the next selection resets.
        bannerView.mPreSelectIndex = index;
    }
}
