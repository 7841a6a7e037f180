/*
 * Starts a location lookup from the nearby tab's prompt. It shows a progress text and passes
 * itself to a LocateResultListener, which handles the result.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.tools.LocationManager;

/**
 *
 * 注释：LBS，定位信息事件
 */
class LocateClickListener implements View.OnClickListener {
    final MainGroupBuyFragment groupBuyFragment;

    LocateClickListener(MainGroupBuyFragment g) {
        this.groupBuyFragment = g;
    }

    @Override
    public void onClick(View v) {
        // The button stays disabled until LocateResultListener re-enables it, which blocks
        // repeated requests.
        this.groupBuyFragment.btnLocate.setEnabled(false);
        this.groupBuyFragment.tvLocate.setText("定位中。。。");
        LocationManager.getInstance(this.groupBuyFragment.getActivity())
        	.requestLocation(new LocateResultListener(this));  //获取当前定位信息
    }
}
