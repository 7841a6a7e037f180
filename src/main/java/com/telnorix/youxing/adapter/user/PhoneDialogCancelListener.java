/*
 * Closes the coupon phone-input dialog when its negative button is pressed, without sending
 * anything.
 */
package com.telnorix.youxing.adapter.user;

import android.content.DialogInterface;

final class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
    final GroupBuyCouponListAdapter adapter;

    PhoneDialogCancelListener(GroupBuyCouponListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
