/*
 * Timer task that posts message 1 to the banner's handler, so page switching runs off the timer
 * thread.
 */
package com.telnorix.youxing.widget.banner;

import java.util.TimerTask;

class AutoSwitchTask extends TimerTask {
    final BannerView bannerView;

    AutoSwitchTask(BannerView bannerview) {
        super();
        bannerView = bannerview;
    }

    public void run() {
        this.bannerView.mHandler.sendEmptyMessage(1);
    }
}
