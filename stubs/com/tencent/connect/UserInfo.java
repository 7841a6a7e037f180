// Stand-in for the Tencent QQ connect SDK's user-info request (com.tencent.connect.UserInfo): a(l)
// (getUserInfo) answers, on the main looper, the stand-in QQ account's profile (Tencent's account:
// nickname, gender, figureurl_qq_2).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	/** getUserInfo: the stand-in account's profile. */
	public void a(IUiListener listener) {
		try {
			Tencent.complete(listener, new JSONObject().put("ret", 0).put("nickname", Tencent.NICKNAME)
					.put("gender", Tencent.GENDER).put("figureurl_qq_2", Tencent.FIGURE_URL));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
