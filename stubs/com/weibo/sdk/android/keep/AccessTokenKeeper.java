// Stand-in for the Weibo SDK's token store (com.weibo.sdk.android.keep.AccessTokenKeeper): reads the
// token saved in the "com_weibo_sdk_android" preferences ("token", "expiresTime"), where the app's
// WeiboSessionStore keeps it.
package com.weibo.sdk.android.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.AccessToken;

public class AccessTokenKeeper {

	private AccessTokenKeeper() {
	}

	/** The saved token; with nothing saved, an empty token without expiry (not valid). */
	public static AccessToken readAccessToken(Context context) {
		AccessToken token = new AccessToken();
		SharedPreferences preferences = context.getSharedPreferences("com_weibo_sdk_android",
				Context.MODE_PRIVATE);
		token.setAccessToken(preferences.getString("token", ""));
		token.setExpiresTime(preferences.getLong("expiresTime", 0L));
		return token;
	}
}
