package com.telnorix.youxing.controller.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingUtilTool;

import java.io.File;

final class UpdateHandler extends Handler {

    private UpdateService service;

    UpdateHandler(UpdateService updateservice) {
        this.service = updateservice;
    }

    public final void handleMessage(Message msg) {
        UpdateInfo updateinfo = (UpdateInfo) msg.obj;
        Notification notification = updateinfo.notification;
        String title = updateinfo.title;
        String downloadUrl = updateinfo.getDownloadUrl();
        String runUrl = updateinfo.getRunUrl();
        String installUrl = updateinfo.getInstallUrl();
        String packageName = updateinfo.getPackageName();

        switch (msg.what) {
            case 1:// 失败！
                Bundle bundle = msg.getData();
                String msgstr = bundle.getString("faild");
                Toast.makeText(this.service, msgstr, Toast.LENGTH_SHORT).show();
                PendingIntent noIntent = PendingIntent.getActivity(service, 0, new Intent(),
                        PendingIntent.FLAG_IMMUTABLE);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.defaults = Notification.DEFAULT_SOUND;
                notification.audioStreamType = -1;
                notification.icon = android.R.drawable.stat_sys_download_done;
                notification.setLatestEventInfo(service, title, msgstr, noIntent);
                service.notificationManager.notify(
                        msg.arg1, notification);

                // 服务完成
                this.service.taskCount--;
                if (this.service.taskCount == 0) {
                    this.service.stopService(this.service.serviceIntent);
                }
                break;
            case 0:// 成功
                File file = updateinfo.file;
                Intent installIntent = UpdateService.installIntent(file);
                PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, installIntent,
                        PendingIntent.FLAG_IMMUTABLE);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.defaults = Notification.DEFAULT_SOUND;
                notification.audioStreamType = -1;
                notification.icon = android.R.drawable.stat_sys_download_done;
                notification.setLatestEventInfo(service, title, "下载完成,点击安装", pendingIntent);
                service.notificationManager.notify(
                        msg.arg1, notification);

                UpdateService.access$3100(this.service, file, updateinfo.getProgress());
                if (!TextUtils.isEmpty(downloadUrl)) {
                    // 下载上报是网络请求，不在主线程上做
                    final String reportUrl = downloadUrl;
                    final String reportPackage = packageName;
                    new Thread(new Runnable() {
                        public void run() {
                            L.d(
                                    "AdsMOGO SDK",
                                    "durlSpection ResponseCode is "
                                            + new YouxingNetWorkHelper().getStatusCodeByGetType(reportUrl)
                                            + "  " + reportPackage);
                        }
                    }).start();
                }
                if (!TextUtils.isEmpty(installUrl) || !TextUtils.isEmpty(runUrl)
                        || !TextUtils.isEmpty(packageName)) {
                    Intent i = new Intent(this.service, CountService.class);
                    i.putExtra("rurl", runUrl);
                    i.putExtra("iurl", installUrl);
                    i.putExtra("pkg", packageName);
                    i.putExtra("package_time", System.currentTimeMillis());
                    this.service.startService(i);
                }
                if (this.service.startIntent != null
                        && this.service.startIntent.getBooleanExtra("isAXdXuXu", false)) {
                    packageName = YouxingUtilTool.getApkPackageName(this.service,
                            updateinfo.file.getPath());
                    Intent intent = new Intent(this.service, CountService.class);
                    intent.putExtra("package_name", packageName);
                    intent.putExtra("package_time", System.currentTimeMillis());
                    intent.putExtra("isAXdXuXu", true);
                    intent.putExtra("uuid", this.service.startIntent
                            .getStringExtra("uuid"));
                    intent.putExtra("reqid", this.service.startIntent
                            .getStringExtra("reqid"));
                    intent.putExtra("adid", this.service.startIntent
                            .getStringExtra("adid"));
                    this.service.startService(intent);
                }
                this.service.taskCount--;
                if (this.service.taskCount == 0) {
                    this.service.stopService(this.service.serviceIntent);
                }
                break;
            default:
                this.service.taskCount--;
                if (this.service.taskCount == 0) {
                    this.service.stopService(this.service.serviceIntent);
                }
                break;
        }
    }
}
