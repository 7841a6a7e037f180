/*
 * Records a tapped list item: which is the item's position in the dialog's list and indexes
 * activity.sexArray, and that entry is stored in sexValue for SexConfirmListener.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class SexSelectListener implements android.content.DialogInterface.OnClickListener {
    final EditInfoActivity activity;

    SexSelectListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sexValue = activity.sexArray[which];
    }
}
