package com.telnorix.youxing.controller.service;

import android.content.DialogInterface;

import java.io.File;

final class InstallClickListener implements
        DialogInterface.OnClickListener {
    private File file;
    private UpdateService service;

    InstallClickListener(UpdateService service, File file) {
        this.service = service;
        this.file = file;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.service.installApk(this.file);
    }
}
