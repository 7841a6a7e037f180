/*
 * Handles a tap on an unused coupon's action icon: it logs the send-message event through the
 * adapter and then opens the phone dialog for the captured row position.
 */
package com.telnorix.youxing.adapter.user;

import android.view.View;

final class GroupBuyPhoneClickListener implements View.OnClickListener {
    final GroupBuyCouponListAdapter adapter;

    private final int position;

    GroupBuyPhoneClickListener(GroupBuyCouponListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.paymentSendmessageEvent();
        adapter.showPhoneDialog(position);
    }
}
