/*
 * Click handler that marks the app as no longer started and then shuts the application down.
 */
package com.telnorix.youxing.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.SharePreferenceManager;

class ExitAppDialogListener
  implements DialogInterface.OnClickListener
{
  ExitAppDialogListener(Context paramContext)
  {
    this.context = paramContext;
  }

  private final Context context;

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The context must be an Activity, or this cast throws ClassCastException.
    Activity localActivity = (Activity)this.context;
    // The flag is written first, so it is already false before onTerminate and exitApp run.
    SharePreferenceManager.updata(this.context, "ISAPPSTART", false);
    ((MyApplication)localActivity.getApplication()).onTerminate();
    ((MyApplication)localActivity.getApplication()).exitApp();
  }
}
