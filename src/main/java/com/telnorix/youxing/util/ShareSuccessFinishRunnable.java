/*
 * Success step for WeiboShareFinishCallback: it dismisses the progress dialog, toasts "share
 * succeeded", and closes the screen it was called from.
 */
package com.telnorix.youxing.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

class ShareSuccessFinishRunnable
  implements Runnable
{
  ShareSuccessFinishRunnable(WeiboShareFinishCallback paramWeiboShareFinishCallback, Context paramContext)
  {
    this.parent = paramWeiboShareFinishCallback;
    this.context = paramContext;
  }

  final WeiboShareFinishCallback parent;
  private final Context context;

  public void run()
  {
	  WeiboUtils.progressDialog.dismiss();
    Toast.makeText(this.context, "分享成功", 0).show();

    // Only an Activity context is finished; with any other context, only the toast is shown.
    if ((this.context instanceof Activity))
      ((Activity)this.context).finish();
  }
}
