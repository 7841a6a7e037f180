/*
 * Handles the result of Weibo authorization. If the returned token is valid, it saves the session
 * with the user id and opens the share screen with the text and image URL given at construction.
 * Cancel and both error callbacks do nothing.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.os.Bundle;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.activity.JumpActivity;
import com.weibo.sdk.android.WeiboException;

class WeiboShareAuthListener
  implements com.weibo.sdk.android.WeiboAuthListener
{
  WeiboShareAuthListener(Context paramContext, String paramString1, String paramString2)
  {
    this.context = paramContext;
    this.shareText = paramString1;
    this.imageUrl = paramString2;
  }

  private final Context context;
  private final String imageUrl;
  private final String shareText;

  public void onCancel()
  {
  }

  public void onComplete(Bundle bundle)
  {
    // Token and expiry are read as strings from the authorization bundle; a missing key gives
    // null, which feeds the validity check below.
    String str1 = bundle.getString("access_token");
    String str2 = bundle.getString("expires_in");
    com.weibo.sdk.android.AccessToken localAccessToken = new com.weibo.sdk.android.AccessToken(str1, str2);

    // Only a token that passes isSessionValid() is saved; otherwise nothing is stored and no screen is opened.
    if (localAccessToken.isSessionValid())
    {
      // The session is saved before the screen opens, so the next screen can read the stored
      // token.
      WeiboSessionStore.saveSession(this.context, localAccessToken, bundle.getString("uid"));
      Bundle localBundle = new Bundle();
      // The share text goes under weibo_text and the image URL under imageUrl; 603 and this bundle
      // are passed to JumpActivity.jumpActivity.
      localBundle.putString("weibo_text", this.shareText);
      localBundle.putString("imageUrl", this.imageUrl);
      JumpActivity.jumpActivity(this.context, 603, localBundle);
    }
  }

  /**
   * Failures are ignored, so the user is not told and no screen opens.
   */
  public void onError(com.weibo.sdk.android.WeiboDialogError error)
  {
  }

  public void onWeiboException(WeiboException paramWeiboException)
  {
  }
}
