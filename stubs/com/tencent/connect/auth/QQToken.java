// Stand-in for the Tencent QQ connect SDK's token (com.tencent.connect.auth.QQToken): the app id,
// open id and access token that QQAuth hands to UserInfo.
package com.tencent.connect.auth;

public class QQToken {

	private final String appId;
	private String openId;
	private String accessToken;
	private long expiresAt;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	void setOpenId(String openId) {
		this.openId = openId;
	}

	/** expiresAt: the time in ms (System.currentTimeMillis) at which the token runs out. */
	void setAccessToken(String accessToken, long expiresAt) {
		this.accessToken = accessToken;
		this.expiresAt = expiresAt;
	}

	/** True while a non-empty access token is set and has not run out. */
	public boolean isSessionValid() {
		return accessToken != null && accessToken.length() > 0
				&& System.currentTimeMillis() < expiresAt;
	}
}
