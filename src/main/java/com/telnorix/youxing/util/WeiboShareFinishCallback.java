/*
 * Request listener for a Weibo share that closes the screen on success. It posts
 * ShareSuccessFinishRunnable or ShareFailureToastRunnable to the handler so the UI work runs on
 * that handler's thread.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.os.Handler;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

class WeiboShareFinishCallback
  implements RequestListener
{
  WeiboShareFinishCallback(Handler paramHandler, Context paramContext)
  {
    this.handler = paramHandler;
    this.context = paramContext;
  }

  private final Context context;
  private final Handler handler;

  public void onComplete(String paramString)
  {
    // The response body is not checked; completion alone triggers the success toast and finishing
    // the Activity.
    this.handler.post(new ShareSuccessFinishRunnable(this, this.context));
  }

  public void onError(WeiboException paramWeiboException)
  {
    // After logging, the failure path only toasts and leaves the screen open.
    Log.e("weibo", paramWeiboException.getMessage());
    this.handler.post(new ShareFailureToastRunnable(this, this.context));
  }
}
