package com.telnorix.youxing.controller.service;

import android.content.DialogInterface;

final class CancelClickListener implements
        DialogInterface.OnClickListener {
    CancelClickListener(UpdateService service) {
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        dialog.cancel();
    }
}
