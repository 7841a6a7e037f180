/*
 * Dialog button handler that only dismisses the dialog it is attached to; the stored activity
 * reference is never read.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

class CloseDialogListener implements android.content.DialogInterface.OnClickListener {
    final EditInfoActivity activity;

    CloseDialogListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
