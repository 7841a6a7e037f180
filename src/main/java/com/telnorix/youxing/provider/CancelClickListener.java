/*
 * Negative-button handler for the upgrade dialog: tapping it only dismisses the dialog and leaves
 * the app on its current version.
 */
package com.telnorix.youxing.provider;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final VersionCheckListener listener;
    CancelClickListener(VersionCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
