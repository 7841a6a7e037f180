/*
 * Opens the coupon detail screen for the coupon id bound at construction, through the home
 * fragment's context, without logging any event.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponDetailActivity;

class CouponItemClickListener implements View.OnClickListener {
    final MainHomeFragment homeFragment;
    private final int couponId;

    CouponItemClickListener(MainHomeFragment h, int c) {
        this.homeFragment = h;
        this.couponId = c;
    }

    @Override
    public void onClick(View v) {
        CouponDetailActivity.launch(this.homeFragment.context, this.couponId);
    }
}
