// Stand-in for the Tencent QQ connect SDK's session (com.tencent.connect.auth.QQAuth), under the
// obfuscated member names the app calls: a(appId, ctx) creates it, a() gives the token, b() says
// whether a sign-in is valid, a(ctx, openId) and a(token, expires) restore a saved session, a(ctx)
// signs out. No sign-in happens here, so the session is valid only after a saved token was restored.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

	private final QQToken token;

	private QQAuth(String appId) {
		token = new QQToken(appId);
	}

	/** createInstance. */
	public static QQAuth a(String appId, Context context) {
		return new QQAuth(appId);
	}

	/** The token (for UserInfo). */
	public QQToken a() {
		return token;
	}

	/** isSessionValid: a non-empty access token whose expiry lies ahead. */
	public boolean b() {
		return token.isSessionValid();
	}

	/** setOpenId. */
	public void a(Context context, String openId) {
		token.setOpenId(openId);
	}

	/**
	 * setAccessToken. expires is the expiry time in ms as text, as util/oauth/QqSessionStore
	 * saves it; text that is not a number leaves the session invalid.
	 */
	public void a(String accessToken, String expires) {
		long expiresAt;
		try {
			expiresAt = Long.parseLong(expires.trim());
		} catch (RuntimeException e) {
			expiresAt = 0L;
		}
		token.setAccessToken(accessToken, expiresAt);
	}

	/** logout: the session is no longer valid. */
	public void a(Context context) {
		token.setOpenId(null);
		token.setAccessToken(null, 0L);
	}
}
