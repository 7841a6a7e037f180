/*
 * Process-wide handler for uncaught exceptions. It writes each crash's stack trace, and the trace
 * of every cause, to a file under the app data path, then passes the crash to whatever default
 * handler was installed before attach. getInstance builds the single instance and fixes the log
 * directory from the first context it receives. attach must be called afterwards to make the
 * instance the default handler.
 */
package com.telnorix.youxing.util;

import android.content.Context;

import com.telnorix.youxing.tools.ActivityStackManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * UncaughtException处理类
 * 
 * 当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    
    public static final String TAG = CrashHandler.class.getName();
    
    // 以毫秒为单位
    public static final int EXIT_ERROR_MILLIS = 5000; 
    
    // 系统默认的UncaughtException处理类 
    private Thread.UncaughtExceptionHandler mDefaultHandler = null;
    // CrashHandler实例
    private static CrashHandler INSTANCE = null; 
    // 程序的Context对象
    private Context mContext = null;
    // 存放崩溃日志
    private static String PATH;
    
    
    /** 保证只有一个CrashHandler实例 */
    private CrashHandler(Context context) {
        mContext = context.getApplicationContext();
        // PATH is static but set by the constructor. It is the app's data save path followed by
        // "/crash".
        PATH = new StringBuffer().append(SystemUtil.getDataSavePath(mContext)).append(File.separator).append("crash").toString();
    }
    
    private String getErrorId() {
        // Time of day only; for example, 14:30:05 gives "143005", which the file name adds after
        // the date and minute.
        return new SimpleDateFormat("HHmmss",Locale.getDefault()).format(new Date());
    }
    
    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance(Context context) {
        // This is not synchronized, and only the first context passed in is ever used.
        if (INSTANCE == null)
            INSTANCE = new CrashHandler(context);
        return INSTANCE;
    }

    
    /**
     * 自定义错误处理,收集错误信息
     * 
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 保存日志文件
        saveCrashInfoToFile(ex, getErrorId());
        return true;
    }
    
    /** 保存错误信息到文件中 */
    private String saveCrashInfoToFile(Throwable ex, String errorID) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // printStackTrace already prints the "Caused by" chain, so each cause is printed again
        // here as its own full trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = stringWriter.toString();
        printWriter.close();
        StringBuffer sb = new StringBuffer();
        sb.append(result);
        
        // 获取崩溃信息，将它保存在日志文件中
        try {
            String date = new SimpleDateFormat("yyyyMMdd-HHmm",Locale.getDefault()).format(new Date());
            // Names take the form crash-<yyyyMMdd>-<HHmm>-<HHmmss>.log. Two crashes in the same
            // second write to the same file name.
            String fileName = "crash-" + date + "-"+ errorID + ".log";
            
            File file = new File(PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(new File(PATH, fileName));
            try {
                // getBytes encodes with the platform default charset.
                fos.write(sb.toString().getBytes());
            } finally {
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            android.util.Log.e(TAG, "an error occured while writing file...", e);
        }
        // Returns null when the file could not be written. handleException ignores the result and
        // still returns true.
        return null;
    }
    
    /** 绑定 ,设置为程序中默认的未捕获异常处理器 */
    public void attach() {
        // Keeps the previous handler so crashes still reach it after logging; attached again (a new
        // Application in the same process), it must not hand crashes on to itself.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous != this) {
            mDefaultHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written first because the previous handler, when it is the platform's, may
        // end the process and never return.
        handleException(ex);
        if (mDefaultHandler != null) {    
            // 交给系统默认的异常处理器处理    
            mDefaultHandler.uncaughtException(thread, ex);    
        }
        // The toast and the activity clearing run only if the previous handler returns, or when
        // there was none.
        ToastUtil.show(mContext, "抱歉，程序开了一个小差！");
        ActivityStackManager.getInstance().clear();
        
    }
}
