/*
 * Asks the account endpoint for the UID behind the token. The only parameter sent is the
 * access_token that request() adds to the empty RequestParams.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.net.RequestListener;

/**
 * @class UidRequest
 * @description 使用access_token查询用户的UID，是用户登录后的身份标识
 * 
 */
public class UidRequest extends BaseRequest {

	public UidRequest(AccessToken auth) {
		super(auth);
	}

	public void requestUid(RequestListener listener) {
		request("https://api.weibo.com/2/account/get_uid.json", new RequestParams(), "GET", listener);
	}

}
