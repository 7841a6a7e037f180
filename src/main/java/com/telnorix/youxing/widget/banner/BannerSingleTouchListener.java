/*
 * Turns a tap on the banner pager into an item click, reporting the selected page index and its
 * JSON entry when a click listener is set.
 */
package com.telnorix.youxing.widget.banner;

class BannerSingleTouchListener
        implements OnSingleTouchListener {
    final BannerView bannerView;

    BannerSingleTouchListener(BannerView bv) {
        bannerView = bv;
    }

    public void onSingleTouch() {
        if (this.bannerView.mPreSelectIndex >= 0) {
            if (this.bannerView.onBannerItemClickListener != null) {
                bannerView.onBannerItemClickListener.onItemClick(this.bannerView.mPreSelectIndex, this.bannerView.mImageAdapter.getItemData(this.bannerView.mPreSelectIndex));
            }
        }
    }
}
