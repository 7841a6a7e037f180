/*
 * Thread that shows the crash toast, using the context of the UploadingCrashHandler it was given.
 */
package com.telnorix.youxing.util;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread
{

    private UploadingCrashHandler activity;
    //间接显示异常
    public void run()
    {
        // Toast needs a Looper on the calling thread. loop() then blocks and keeps this thread
        // alive so the toast can be shown. The text means "Sorry, the program hit an error and is
        // about to exit", and 0 is Toast.LENGTH_SHORT.
        Looper.prepare();
        Toast.makeText(activity.context, "很抱歉,程序出现异常,即将退出", 0).show();
        Looper.loop();
    }

    ErrorToastThread(UploadingCrashHandler crashhandler)
    {
        super();
        activity = crashhandler;
    }
}
