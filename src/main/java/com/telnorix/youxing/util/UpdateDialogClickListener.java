/*
 * Positive-button handler for the update dialog. It toasts the app name in quotes followed by
 * remind.downloadTip, then starts UpdateService with the title and download link as extras.
 */
package com.telnorix.youxing.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.telnorix.youxing.controller.service.UpdateService;
import com.telnorix.youxing.model.obj.AppUpdateInfo;

//更新Dialog点击监听
final class UpdateDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private UpdateRemindHandler handler;
    private AppUpdateInfo update;

    UpdateDialogClickListener(UpdateRemindHandler updateremindhandler, AppUpdateInfo aappupdateinfo)
    {
        handler = updateremindhandler;
        update = aappupdateinfo;
    }
    //下载更新
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // downloadTip is set by UpdateRemindHandler just before the dialog is built, so the toast
        // uses the dialog's language. For example, appName Demo in Chinese gives "Demo" followed
        // by 开始下载. 0 is Toast.LENGTH_SHORT.
        Toast.makeText(handler.remind.activity, (new StringBuilder("\"")).append(update.appName).append("\"").append(handler.remind.downloadTip).toString(), 0).show();
        Intent intent = new Intent(handler.remind.activity, UpdateService.class);
        // UpdateService receives the title under mogo_title and the URL under mogo_link.
        intent.putExtra("mogo_title", update.appName);
        intent.putExtra("mogo_link", update.download_url);
        handler.remind.activity.startService(intent);
    }
}
