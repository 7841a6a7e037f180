package com.telnorix.youxing.controller.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.GetUserInfo;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.YouxingRequestDomain;

import java.net.URLEncoder;
import java.util.List;

/**
 * 广告应用下载后的上报，每个 startService 起对应的监视线程：
 * <ul>
 * <li>pkg + iurl：InstallWatcher 等该包装上后请求 iurl</li>
 * <li>pkg + rurl：ResumeWatcher 等该应用打开后请求 rurl</li>
 * <li>isAXdXuXu + package_name（及 uuid/reqid/adid）：OpenedAppWatcher 等该应用打开后上报</li>
 * </ul>
 * 广告服务器给了 rurl 时（adTracking），打开已由 ResumeWatcher 上报，OpenedAppWatcher 不再重复上报。
 * taskCount 为 ResumeWatcher 与 OpenedAppWatcher 的个数，减到 0 时停止服务。
 */
public class CountService extends Service {

    PackageManager packageManager;
    ActivityManager activityManager;
    boolean adTracking;
    int taskCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.packageManager = getPackageManager();
        this.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean watching = false;
        if (intent != null) {
            long startTime = intent.getLongExtra("package_time", System.currentTimeMillis());
            String pkg = intent.getStringExtra("pkg");
            if (!TextUtils.isEmpty(pkg)) {
                String installUrl = intent.getStringExtra("iurl");
                String runUrl = intent.getStringExtra("rurl");
                this.adTracking = !TextUtils.isEmpty(runUrl);
                if (!TextUtils.isEmpty(installUrl)) {
                    new Thread(new InstallWatcher(this, installUrl, pkg, startTime)).start();
                    watching = true;
                }
                if (!TextUtils.isEmpty(runUrl)) {
                    this.taskCount++;
                    new Thread(new ResumeWatcher(this, runUrl, pkg, startTime)).start();
                }
            }
            String packageName = intent.getStringExtra("package_name");
            if (intent.getBooleanExtra("isAXdXuXu", false) && !TextUtils.isEmpty(packageName)) {
                this.taskCount++;
                new Thread(new OpenedAppWatcher(this, intent, packageName, startTime)).start();
            }
        }
        if (!watching && this.taskCount == 0) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * 最前面的界面；取不到时（Android 5.0 起只列出本应用的任务）为空的 ComponentName，监视线程继续等待
     */
    ComponentName topActivity() {
        List<ActivityManager.RunningTaskInfo> tasks = this.activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return new ComponentName("", "");
        }
        return tasks.get(0).topActivity;
    }

    /**
     * 应用已打开，广告服务器的 rurl 已负责上报：只记日志
     */
    static void access$3500(CountService service) {
        L.i("AdsMOGO SDK", "opened app is reported through rurl");
    }

    /**
     * 上报打开的应用：uuid、包名、本机 MAC 及广告的 reqid、adid
     */
    static void access$3000(CountService service, Intent intent) {
        String packageName = intent.getStringExtra("package_name");
        String url = YouxingRequestDomain.firstCfgDomain + YouxingRequestDomain.getSecondDomain()
                + YouxingRequestDomain.getThirdDomain()
                + String.format(YouxingRequestDomain.urlCheckApp, encode(intent.getStringExtra("uuid")),
                        encode(packageName), encode(GetUserInfo.getIDByMAC(service)))
                + "&reqid=" + encode(intent.getStringExtra("reqid"))
                + "&adid=" + encode(intent.getStringExtra("adid"));
        L.i("AdsMOGO SDK", "openSpection ResponseCode is "
                + new YouxingNetWorkHelper().getStatusCodeByGetType(url) + "    " + packageName);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
