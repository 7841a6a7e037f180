/*
 * Base for the API request classes. The token string is read from the AccessToken once, at
 * construction, and request() attaches it to every call.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.net.HttpExecutor;
import com.weibo.sdk.android.net.RequestListener;

/**
 * @description 封装了请求调用方法，请求时附加access_token
 * 
 */
public abstract class BaseRequest {

	private String accessToken;

	private AccessToken auth;

	public BaseRequest(AccessToken auth) {
		this.auth = auth;
		if (auth != null) {
			this.accessToken = auth.getAccessToken();
		}
	}

	protected void request(String url, RequestParams params, String httpMethod, RequestListener listener) {
		// This changes the caller's params. A null auth leaves this value null.
		params.add("access_token", accessToken);
		HttpExecutor.execute(url, params, httpMethod, listener);
	}

}
