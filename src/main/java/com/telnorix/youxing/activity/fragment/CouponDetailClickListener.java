/*
 * Opens the coupon detail screen for the coupon id given at construction, using the home
 * fragment's context; no analytics event is logged.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.coupon.CouponDetailActivity;

class CouponDetailClickListener implements View.OnClickListener {
    final MainHomeFragment homeFragment;
    private final int couponId;

    CouponDetailClickListener(MainHomeFragment h, int c) {
        this.homeFragment = h;
        this.couponId = c;
    }

    @Override
    public void onClick(View v) {
        CouponDetailActivity.launch(this.homeFragment.context, this.couponId);
    }
}
