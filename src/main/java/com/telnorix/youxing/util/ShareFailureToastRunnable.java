/*
 * Runs after a failed share that used WeiboShareFinishCallback: it dismisses the progress dialog
 * and toasts "share failed" briefly.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.widget.Toast;

class ShareFailureToastRunnable
  implements Runnable
{
  ShareFailureToastRunnable(WeiboShareFinishCallback paramWeiboShareFinishCallback, Context paramContext)
  {
    this.parent = paramWeiboShareFinishCallback;
    this.context = paramContext;
  }

  final WeiboShareFinishCallback parent;
  private final Context context;

  public void run()
  {
	  // Reads the static dialog, so it has to be non-null when this runs.
	  WeiboUtils.progressDialog.dismiss();
    Toast.makeText(this.context, "分享失败", 0).show();
  }
}
