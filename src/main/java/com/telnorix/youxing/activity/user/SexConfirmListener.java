/*
 * Confirms the sex choice dialog. It closes the dialog, then submits activity.sexValue as field 1
 * only when that value differs from the text shown in tvSex.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class SexConfirmListener implements android.content.DialogInterface.OnClickListener {
    final EditInfoActivity activity;

    SexConfirmListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // sexValue holds the last item picked through SexSelectListener; if it equals the shown
        // text, nothing is sent.
        if (!activity.sexValue.equals(activity.tvSex.getText().toString())) {
            activity.submitUserInfo(1, activity.sexValue);
        }
    }
}
