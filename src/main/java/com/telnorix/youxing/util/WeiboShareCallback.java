/*
 * Request listener for a Weibo share that leaves the current screen open. Both outcomes are posted
 * to the given handler, so the progress dialog and toast are handled on that handler's thread.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.os.Handler;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

class WeiboShareCallback
  implements RequestListener
{
  WeiboShareCallback(Handler paramHandler, Context paramContext)
  {
    this.handler = paramHandler;
    this.context = paramContext;
  }

  private final Context context;
  private final Handler handler;

  public void onComplete(String paramString)
  {
    // The response text is ignored; any completion counts as success.
    this.handler.post(new ShareSuccessRunnable(this, this.context));
  }

  public void onError(WeiboException paramWeiboException)
  {
    // The error is logged under the tag weibo before the failure toast is posted.
    Log.e("weibo", paramWeiboException.getMessage());
    this.handler.post(new ShareFailureRunnable(this, this.context));
  }
}
