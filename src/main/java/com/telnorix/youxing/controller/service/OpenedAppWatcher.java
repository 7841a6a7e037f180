package com.telnorix.youxing.controller.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

final class OpenedAppWatcher implements Runnable {
    private String packageName;
    private Intent intent;
    private boolean running;
    private long startTime;
    private CountService service;

    public OpenedAppWatcher(CountService service, Intent intent, String packageName, long startTime) {
        this.service = service;
        this.running = true;
        this.intent = intent;
        this.packageName = packageName;
        this.startTime = startTime;
    }

    public final void run() {
        while (this.running) {
            ComponentName topActivity = this.service.topActivity();
            if (topActivity.getPackageName().equals(this.packageName)) {
                this.running = false;
                if (this.service.adTracking) {
                    CountService.access$3500(this.service);
                } else {
                    CountService.access$3000(this.service, this.intent);
                }
                this.service.taskCount--;
                if (this.service.taskCount == 0) {
                    this.service.stopSelf();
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
