/*
 * Fetches one user's profile by numeric uid with a GET. The uid is the only parameter besides the
 * access_token that BaseRequest adds.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.net.RequestListener;

/**
 * @class UserShowRequest
 * @description 根据用户ID获取用户信息
 * 
 */
public class UserShowRequest extends BaseRequest {

	public UserShowRequest(AccessToken auth) {
		super(auth);
	}

	public void showUser(long uid, RequestListener listener) {
		RequestParams params = new RequestParams();
		params.add("uid", uid);
		request("https://api.weibo.com/2/users/show.json", params, "GET", listener);
	}

}
