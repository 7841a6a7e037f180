// Stand-in for the Weibo SDK's OAuth 2 access token (com.weibo.sdk.android.AccessToken): the token
// text and the time in ms at which it runs out; valid while non-empty and not yet expired.
package com.weibo.sdk.android;

import android.text.TextUtils;

public class AccessToken {

	private String accessToken = "";
	private long expiresTime = 0L;

	public AccessToken() {
	}

	/**
	 * A token from a sign-in reply: expiresIn is the lifetime in seconds, as text. Text that is not
	 * a number leaves no expiry (an invalid session).
	 */
	public AccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
		if (expiresIn != null) {
			try {
				expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn.trim()) * 1000L;
			} catch (NumberFormatException e) {
				expiresTime = 0L;
			}
		}
	}

	/** True while the token is non-empty and its expiry time lies ahead. */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(accessToken) && expiresTime != 0L
				&& System.currentTimeMillis() < expiresTime;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
