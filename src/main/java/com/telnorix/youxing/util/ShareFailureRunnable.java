/*
 * Runs on the share handler's thread after a failed Weibo share request: it closes the progress
 * dialog and shows a "share failed" toast.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.widget.Toast;

class ShareFailureRunnable
  implements Runnable
{
  ShareFailureRunnable(WeiboShareCallback paramWeiboShareCallback, Context paramContext)
  {
    this.parent = paramWeiboShareCallback;
    this.context = paramContext;
  }

  final WeiboShareCallback parent;
  private final Context context;

  public void run()
  {
	  // Needs WeiboUtils.progressDialog to be set before the request starts.
	  WeiboUtils.progressDialog.dismiss();
    Toast.makeText(this.context, "分享失败", 0).show();
  }
}
