/*
 * Answers the ad SDK callbacks for ChannelActivity, and only the close callback has any effect: it
 * turns off ads on the activity's adsMogoView.
 */
package com.telnorix.youxing.activity.common;

import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.controller.listener.YouxingListener;

/**
 * mogo sdk listener
 */
class ChannelActivityListener implements YouxingListener {
    final ChannelActivity activity;

    ChannelActivityListener(ChannelActivity activity) {
        this.activity = activity;
    }

    public void onInitFinish() {
    }

    public void onRealClickAd() {
    }

    public void onClickAd(String arg0) {
    }

    public void onCloseMogoDialog() {

    }

    /**
     * Returns true after disabling ads on the view; every other callback in this listener leaves
     * the activity unchanged.
     */
    public boolean onCloseAd() {
        activity.adsMogoView.setADEnable(false);
        return true;
    }

    public void onReceiveAd(ViewGroup place, String arg0) {
    }

    public void onRequestAd(String arg0) {
    }

    public void onFailedReceiveAd() {
    }

    @Override
    public Class getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum platformEnum) {
        return null;
    }
}
