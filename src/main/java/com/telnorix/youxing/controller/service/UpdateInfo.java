package com.telnorix.youxing.controller.service;

import android.app.Notification;

import java.io.File;

final class UpdateInfo {
    File file;
    Notification notification;
    private int progress;
    private String downloadUrl;
    private String runUrl;
    private String installUrl;
    private String packageName;

    String title;

    UpdateInfo(UpdateService updateservice) {
        this.progress = 0;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getInstallUrl() {
        return this.installUrl;
    }

    public final void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public final String getRunUrl() {
        return this.runUrl;
    }

    public final void setRunUrl(String runUrl) {
        this.runUrl = runUrl;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final int getProgress() {
        return this.progress;
    }
}
