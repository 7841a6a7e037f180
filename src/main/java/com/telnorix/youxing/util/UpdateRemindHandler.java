/*
 * Runs on the thread that created it and turns UpdateCheckRunnable's messages into UI. Code 1
 * shows an update dialog, code 2 passes the info to remind.updateListener, and any other code is
 * ignored.
 */
package com.telnorix.youxing.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.telnorix.youxing.controller.LocaleUtils;
import com.telnorix.youxing.model.obj.AppUpdateInfo;

//更新提醒Handler
final class UpdateRemindHandler extends Handler
{

    final YouxingAppUpdateRemind remind;

    UpdateRemindHandler(YouxingAppUpdateRemind youxingappupdateremind)
    {
        super();
        remind = youxingappupdateremind;
    }

    public final void handleMessage(Message message)
    {
        AppUpdateInfo aMogoAppUpdate = (AppUpdateInfo)message.obj;
        switch(message.what)
        {
        case 1:
        {
            // Chinese texts are the default. They mean "Version:", "Release date:", "New version
            // found", "Update now", "Later" and "Start download".
            String s = "版本名称:";
            String s1 = "发布时间:";
            String s2 = "发现新版本应用";
            String s3 = "立即更新";
            String s4 = "以后再说";
            // downloadTip is stored on remind because UpdateDialogClickListener reads it from
            // there when the button is pressed.
            remind.downloadTip = "开始下载";
            // Any language other than "cn" switches all six texts to English.
            if(!LocaleUtils.getLanguage(remind.activity).equals("cn"))
            {
                s = "Version:";
                s1 = "Release Date:";
                s2 = "New Version";
                s3 = "Update";
                remind.downloadTip = "Downloading";
                s4 = "Remind me later";
            }
            try
            {
            	//更新提示Dialog
                String s5 = (new StringBuilder()).append(s).append(aMogoAppUpdate.version).append("\n").append(s1).append(aMogoAppUpdate.date).append("\n\n").append(aMogoAppUpdate.description).toString();
                (new android.app.AlertDialog.Builder(remind.activity)).setTitle(s2).setMessage(s5).setPositiveButton(s3, new UpdateDialogClickListener(this, aMogoAppUpdate)).setNegativeButton(s4, null).show();
            }
            catch(Exception exception)
            {
                // A failure while building or showing the dialog, such as a finished activity, is
                // logged instead of thrown.
                L.e("AdsMOGO SDK", "Show Update Dialog", exception);
            }
            break;
        }
        case 2:
            // The listener is checked again when the message is handled, not only when it was
            // sent.
            if(remind.updateListener != null)
            {
                if(aMogoAppUpdate != null)
                {
                	//更新回调函数
                    remind.updateListener.onAppUpdateRemindReturnedInfo(aMogoAppUpdate);
                } else
                {
                    L.e("AdsMOGO SDK", "update is null");
                }
            }
            break;
        default:
            break;
        }
    }
}
