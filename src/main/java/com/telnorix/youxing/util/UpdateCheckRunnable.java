/*
 * Background check for a newer app version. It builds a query URL from the package's version code,
 * device model, device id and network type, then fetches and parses the reply. If an update is
 * due, it sends the info to remind.handler with what 2 when an updateListener is set and 1
 * otherwise. Automatic checks are limited to one per interval and record their time; manual checks
 * skip the interval and record nothing.
 */
package com.telnorix.youxing.util;

import android.os.Build;
import android.os.Message;

import com.telnorix.youxing.model.obj.AppUpdateInfo;

import java.net.URLEncoder;

//检测更新线程
final class UpdateCheckRunnable
    implements Runnable
{

    private YouxingAppUpdateRemind remind;

    UpdateCheckRunnable(YouxingAppUpdateRemind youxingappupdateremind)
    {
        remind = youxingappupdateremind;
    }

    /**
     * The unused byte only tells this constructor apart from the one-argument one.
     */
    UpdateCheckRunnable(YouxingAppUpdateRemind youxingappupdateremind, byte unused)
    {
        this(youxingappupdateremind);
    }

    //检测更新,有更新时通知Handler
    public final void run()
    {
        String localVersionName;
    	int localVersionCode;
        String encodeModle;
        String encodeDeviceId;
        String updateLink;
    	String jsonData;
    	AppUpdateInfo updateInfo;
    	try
    	{
            // Waits one second before starting; an interrupt here ends the check through the catch
            // block.
            Thread.sleep(1000L);
            // Without an activity there is no package, device id or network type to read, so the
            // check only logs and ends.
            if(remind.activity == null)
            {
            	L.e("AdsMOGO SDK", "YouxingAppUpdateRemind activity is null");
            } else
            {
            	// The package name is needed to look up this app's own versionCode, which goes
            	// into the query URL.
            	localVersionName = remind.activity.getPackageName();//获取包名
        		//获取VersionCode
                localVersionCode = remind.activity.getPackageManager().getPackageInfo(localVersionName, 0).versionCode;
                // The model and device id are URL-encoded, so spaces or symbols in them cannot
                // break the query string.
                encodeModle = URLEncoder.encode(Build.MODEL, "utf-8");
                encodeDeviceId = URLEncoder.encode(remind.getDeviceIdentifier(remind.activity), "utf-8");
                // updateUrl takes, in order: prefsName, network type, encoded device id, "Android",
                // encoded model, version code.
                updateLink = String.format(remind.updateUrl, new Object[] {
                		remind.prefsName, remind.getNetworkType(remind.activity), encodeDeviceId, "Android", encodeModle, 
                		Integer.valueOf(localVersionCode)
                });
                jsonData = remind.fetchUpdateJson(updateLink);
                // A null result, such as no update or an unparseable reply, ends the check
                // silently.
                updateInfo = remind.parseUpdateInfo(jsonData);
        		if(updateInfo!=null)
        		{
                	// The ut value is multiplied by 3,600,000, so it counts hours, and the last
                	// update time must be in milliseconds. For example, ut 24 gives 86,400,000.
                	// With the last check 90,000,000 ms ago, l is 3,600,000, so the update is
                	// reported. At 80,000,000 ms ago, l is negative.
                	long l = (System.currentTimeMillis() - (long)(updateInfo.ut * 60 * 60 * 1000) - remind.getLastUpdateTime());
                    if(remind.manualCheck || l >= 0L)
                	{
                        Message message = new Message();
                        message.obj = updateInfo;
                        // UpdateRemindHandler shows its own dialog for what 1 and calls
                        // updateListener for what 2.
                        if(remind.updateListener != null)
                        {
                            message.what = 2;
                        } else
                        {
                            message.what = 1;
                        }
                        remind.handler.sendMessage(message);
                        // Only automatic checks save the time, so a manual check does not delay
                        // the next automatic one.
                        if(!remind.manualCheck)
                        {
                        	remind.saveUpdateTime();
                        }
                	}
        		}
            }
    	}
    	catch(Exception exception)
    	{
            // Any failure is logged and the check ends with no message sent.
            exception.printStackTrace();
            L.e("AdsMOGO SDK", new StringBuilder("YouxingAppUpdateRemind Exception msg is")
                .append(exception.getMessage()).toString());
    	}
    	return;
    }
}
