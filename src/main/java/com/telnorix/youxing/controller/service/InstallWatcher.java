package com.telnorix.youxing.controller.service;

import android.content.pm.PackageInfo;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.L;

import java.util.Iterator;
import java.util.List;

final class InstallWatcher implements Runnable {
    private String url;
    private String packageName;
    private boolean running;
    private long startTime;
    private CountService service;

    public InstallWatcher(CountService service, String url,
                          String packageName, long startTime) {
        this.service = service;
        this.running = true;
        this.url = url;
        this.packageName = packageName;
        this.startTime = startTime;
    }

    public final void run() {
        while (this.running) {
            try {
                List installedPackages = this.service.packageManager.getInstalledPackages(4096);
                Iterator iterator = installedPackages.iterator();
                while (iterator.hasNext()) {
                    PackageInfo packageInfo = (PackageInfo) iterator.next();
                    if (!packageInfo.packageName.equals(this.packageName))
                        continue;
                    L.i(
                            "AdsMOGO SDK",
                            "iurlSpection ResponseCode is "
                                    + new YouxingNetWorkHelper().getStatusCodeByGetType(this.url)
                                    + "    " + this.packageName);
                    this.running = false;
                    return;
                }
            } catch (Exception e) {
                L.e("AdsMOGO SDK",
                        "Install_runnable Exception e:" + e.getMessage());
                this.running = false;
            }
            try {
                Thread.sleep(1 * 1000L);
            } catch (InterruptedException ignored) {
            }
            // give up after 30 minutes
            if (System.currentTimeMillis() - this.startTime > 1000L * 60 * 30) {
                this.running = false;
                this.service.stopSelf();
                break;
            }
        }
    }
}
