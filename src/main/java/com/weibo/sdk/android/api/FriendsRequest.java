/*
 * Builds the GET parameters for one page of a user's followed accounts from uid, page size and
 * cursor, then sends them through BaseRequest.request.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.net.RequestListener;

/**
 * @class FriendsRequest
 * @description 获取用户的关注列表
 * 
 */
public class FriendsRequest extends BaseRequest {

	public FriendsRequest(AccessToken auth) {
		super(auth);
	}

	public void requestFriends(long uid, int count, int cursor, boolean trimStatus, RequestListener listener) {
		RequestParams params = new RequestParams();
		params.add("uid", uid);
		params.add("count", count);
		params.add("cursor", cursor);
		// The boolean goes out as 1 or 0 instead of true or false.
		if (trimStatus) {
			params.add("trim_status", 1);
		} else {
			params.add("trim_status", 0);
		}
		request("https://api.weibo.com/2/friendships/friends.json", params, "GET", listener);
	}

}
