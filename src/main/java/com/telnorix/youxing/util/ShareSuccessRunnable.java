/*
 * Success step for WeiboShareCallback: it closes the static progress dialog and toasts "share
 * succeeded", leaving the current screen open.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.widget.Toast;

class ShareSuccessRunnable
  implements Runnable
{
  ShareSuccessRunnable(WeiboShareCallback paramWeiboShareCallback, Context paramContext)
  {
    this.parent = paramWeiboShareCallback;
    this.context = paramContext;
  }

  final WeiboShareCallback parent;
  private final Context context;

  public void run()
  {
	  WeiboUtils.progressDialog.dismiss();
    Toast.makeText(this.context, "分享成功", 0).show();
  }
}
