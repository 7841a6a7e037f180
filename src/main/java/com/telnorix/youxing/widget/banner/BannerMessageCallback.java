/*
 * Handles the banner's auto-switch message by advancing the pager one page, wrapping to the first
 * page after the last.
 */
package com.telnorix.youxing.widget.banner;

import android.os.Handler;
import android.os.Message;

class BannerMessageCallback implements Handler.Callback {
    final BannerView bannerView;

    BannerMessageCallback(BannerView bannerview) {
        bannerView = bannerview;
    }

    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int i = bannerView.mPreSelectIndex + 1;
                // With 3 pages and index 2 selected, 3 wraps to 0.
                if (i >= bannerView.mImageAdapter.getCount()) {
                    i = 0;
                }
                bannerView.mBannerGallery.setCurrentItem(i);
                return true;
        }
        // Every message is reported as handled.
        return true;
    }
}
