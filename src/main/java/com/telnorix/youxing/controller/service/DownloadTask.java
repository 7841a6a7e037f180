package com.telnorix.youxing.controller.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Message;

import java.io.File;

final class DownloadTask implements Runnable {

    private Notification notification;
    private PendingIntent pendingIntent;
    private int notificationId;
    private File apkFile;
    private File dir;
    private String url;
    private String appName;

    private String downloadUrl;
    private String runUrl;
    private String installUrl;
    private String packageName;
    private Message message;

    private int progress;

    private UpdateService service;

    public DownloadTask(UpdateService updateservice, int progress, Notification notification,
            PendingIntent localIntent, int notificId, File apkFile,
            File file, String url, String appName, String downloadUrl,
            String runUrl, String installUrl, String packageName) {
        this.service = updateservice;
        this.message = this.service.handler.obtainMessage();
        this.notification = notification;
        this.pendingIntent = localIntent;
        this.notificationId = notificId;
        this.apkFile = apkFile;
        this.dir = file;
        this.url = url;
        this.appName = appName;

        this.downloadUrl = downloadUrl;
        this.runUrl = runUrl;
        this.installUrl = installUrl;
        this.packageName = packageName;

        this.progress = progress;
    }

    @Override
    public final void run() {
        UpdateInfo entity = new UpdateInfo(this.service);
        entity.title = this.appName;
        entity.notification = this.notification;
        entity.file = this.apkFile;
        entity.setDownloadUrl(this.downloadUrl);
        entity.setRunUrl(this.runUrl);
        entity.setInstallUrl(this.installUrl);
        entity.setPackageName(this.packageName);
        entity.setProgress(this.progress);
        this.message.what = 0;
        this.message.obj = entity;
        this.message.arg1 = this.notificationId;
        try {
            if (!this.dir.exists()) {
                this.dir.mkdirs();
            }
            if (!this.apkFile.exists()) {
                this.apkFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("faild", "\"" + this.appName + "\"下载失败，您的SD卡存在异常。");
            message.setData(bundle);
            this.service.handler.sendMessage(this.message);
            return;
        }

        try {
            long download = this.service.downloadFile(this.url, this.apkFile, this.notification,
                    this.notificationId, this.pendingIntent, this.appName);
            if (download > 0L) {
                this.service.handler.sendMessage(this.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.message.what = 1;
            Bundle localBundle = new Bundle();
            localBundle.putString("faild", "\"" + this.appName + "\"下载失败" + "，请确认您的网络连接是否正常。");
            this.message.setData(localBundle);
            this.service.handler.sendMessage(this.message);
        }
    }
}
