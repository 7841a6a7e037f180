/*
 * Waits for a network connection and then calls the callback once. It checks
 * NetworkChecker.isNetworkAvailable, sleeps a minute while offline, and stops after the first
 * successful check.
 */
package com.telnorix.youxing.util;

import android.content.Context;

//网络情况判断
final class NetworkJudgeRunnable implements Runnable
{
	
    private Context context;
    private NetworkCallback callback;
    private NetworkChecker checker;
    
    public NetworkJudgeRunnable(NetworkChecker networkchecker, NetworkCallback networkcallback, Context context1)
    {
        checker = networkchecker;
        callback = networkcallback;
        context = context1;
    }

    //监测网络情况
    public final void run()
    {
    	// For example, if the device is offline for the first two checks, onJudged runs about two
    	// minutes after start.
    	boolean networkResult = true;
    	try
    	{
            for(boolean flag = true; flag;)
            {
                NetworkChecker networkchecker = checker;
                networkResult = NetworkChecker.isNetworkAvailable(context);
                L.v("AdsMOGO SDK", "networkResult is "+networkResult);
                // onJudged runs on this worker thread, not the UI thread.
                if(!networkResult)
                {
                	//当无网络情况,1000 * 60 * 1(线程休眠一分钟)
                	Thread.sleep(60000L);
                } else
                {
                	//有网络时回调
                	callback.onJudged();
                }
                // The loop repeats only while offline, so the callback can never run twice.
                if(!networkResult)
                	flag = true;
                else
                	flag = false;
            }
    	}
    	catch(Exception exception)
    	{
    		// Any exception, including an interrupt during the sleep or a throw from onJudged,
    		// ends the wait here with no callback.
    		L.e("AdsMOGO SDK", "JudgeNetworkRunnable error", exception);
    	}
    	return;
    }
}
