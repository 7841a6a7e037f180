package com.telnorix.youxing.controller.service;

import android.app.ActivityManager;
import android.content.ComponentName;

import com.telnorix.youxing.controller.YouxingNetWorkHelper;
import com.telnorix.youxing.util.L;

final class ResumeWatcher implements Runnable {
    private boolean running;
    private long startTime;
    private String packageName;
    private String url;
    private CountService service;

    public ResumeWatcher(CountService service, String url,
                         String packageName, long startTime) {
        this.service = service;
        this.running = true;
        this.startTime = startTime;
        this.packageName = packageName;
        this.url = url;
    }

    public final void run() {
        while (this.running) {
            ComponentName topActivity = this.service.topActivity();
            if (topActivity.getPackageName().equals(this.packageName)) {
                this.running = false;
                L.i(
                        "AdsMOGO SDK",
                        "rurlSpection ResponseCode is "
                                + new YouxingNetWorkHelper().getStatusCodeByGetType(this.url)
                                + "    " + this.packageName);

                if (!this.running) {
                    this.service.taskCount--;
                    if (this.service.taskCount == 0) {
                        this.service.stopSelf();
                    }
                }
                break;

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
