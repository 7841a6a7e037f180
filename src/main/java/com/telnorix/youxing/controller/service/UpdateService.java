package com.telnorix.youxing.controller.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import com.telnorix.youxing.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载 APK：每个 startService 一个下载任务（DownloadTask），通知栏显示进度，
 * 完成后由 UpdateHandler 提示安装，全部任务结束后停止服务
 * <p>
 * 传入参数：mogo_title 应用名，mogo_link 下载地址，promptInstall（非 0 时先弹框询问再安装），
 * durl/iurl/rurl/pkg 广告的下载、安装、打开上报地址与包名（交给 CountService）
 */
public class UpdateService extends Service {

    private static final String CHANNEL_ID = "youxing_download";
    private static final int TIMEOUT = 20 * 1000;

    Handler handler;
    NotificationManager notificationManager;
    Intent serviceIntent;
    Intent startIntent;
    int taskCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new UpdateHandler(this);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.serviceIntent = new Intent(this, UpdateService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            this.notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String link = intent == null ? null : intent.getStringExtra("mogo_link");
        if (TextUtils.isEmpty(link)) {
            if (this.taskCount == 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        this.startIntent = intent;
        String title = intent.getStringExtra("mogo_title");
        String name = TextUtils.isEmpty(title) ? String.valueOf(Math.abs(link.hashCode())) : title;
        File dir = downloadDir(this);
        File apkFile = new File(dir, name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".apk");

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = newBuilder()
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
        this.notificationManager.notify(startId, notification);

        this.taskCount++;
        new Thread(new DownloadTask(this, intent.getIntExtra("promptInstall", 0), notification,
                pendingIntent, startId, apkFile, dir, link, title,
                intent.getStringExtra("durl"), intent.getStringExtra("rurl"),
                intent.getStringExtra("iurl"), intent.getStringExtra("pkg"))).start();
        return START_NOT_STICKY;
    }

    private Notification.Builder newBuilder() {
        if (Build.VERSION.SDK_INT >= 26) {
            return new Notification.Builder(this, CHANNEL_ID);
        }
        return new Notification.Builder(this);
    }

    /**
     * 下载到 file，通知栏进度每满 5% 刷新一次；返回下载的字节数（大于 0）
     * 
     * @throws IOException 状态码不是 200、没有内容或读写失败
     */
    long downloadFile(String url, File file, Notification notification, int notificationId,
            PendingIntent pendingIntent, String appName) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        InputStream in = null;
        OutputStream out = null;
        long total = 0L;
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("download StatusCode is " + code);
            }
            long length = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int shown = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                total += count;
                if (length > 0L) {
                    int percent = (int) (total * 100L / length);
                    if (percent >= shown + 5) {
                        shown = percent;
                        this.notificationManager.notify(notificationId,
                                Notification.Builder.recoverBuilder(this, notification)
                                        .setContentTitle(appName)
                                        .setContentText(percent + "%")
                                        .setProgress(100, percent, false)
                                        .setContentIntent(pendingIntent)
                                        .build());
                    }
                }
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            connection.disconnect();
        }
        if (total == 0L) {
            throw new IOException("download is empty");
        }
        return total;
    }

    /**
     * 下载目录：外部存储的 Download，没有时用内部存储的 download（ApkProvider 也从这里读）
     */
    static File downloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    /**
     * 安装该 APK 的 Intent，安装程序经 ApkProvider 读取下载的文件
     */
    static Intent installIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(ApkProvider.uriFor(file), "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 打开系统安装界面
     */
    void installApk(File file) {
        try {
            startActivity(installIntent(file));
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "installApk Exception", e);
        }
    }

    /**
     * 下载完成后：promptInstall 为 0 时直接打开安装界面，否则先弹框询问（安装 / 取消）
     */
    static void access$3100(UpdateService service, File file, int promptInstall) {
        if (promptInstall == 0) {
            service.installApk(file);
            return;
        }
        try {
            AlertDialog dialog = new AlertDialog.Builder(service)
                    .setTitle("下载完成")
                    .setMessage("\"" + file.getName() + "\"已下载完成，是否安装？")
                    .setPositiveButton("安装", new InstallClickListener(service, file))
                    .setNegativeButton("取消", new CancelClickListener(service))
                    .create();
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        } catch (Exception e) {
            // 不能弹框时仍可从通知栏点击安装
            L.e("AdsMOGO SDK", "Show install dialog Exception", e);
        }
    }
}
