/*
 * Posts a new status in two forms, one with a pic parameter and one with a url parameter. Both add
 * coordinates only when given, and both send through BaseRequest.request as POST.
 */
package com.weibo.sdk.android.api;

import android.text.TextUtils;

import com.weibo.sdk.android.AccessToken;
import com.weibo.sdk.android.RequestParams;
import com.weibo.sdk.android.net.RequestListener;

/**
 * @class StatusRequest
 * @description 发布带图片的微博
 * 
 */
public class StatusRequest extends BaseRequest {

	public StatusRequest(AccessToken auth) {
		super(auth);
	}

	/**
	 * 发布一条新微博（文字和一张图片）
	 * 
	 * @param text
	 * @param pic
	 * @param lat
	 * @param lng
	 * @param listener
	 */
	public void uploadStatus(String text, String pic, String lat, String lng, RequestListener listener) {
		RequestParams params = new RequestParams();
		params.add("status", text);
		params.add("pic", pic);
		// TextUtils.isEmpty treats null and "" the same way, so a missing longitude or latitude
		// omits its key instead of sending an empty value. Each coordinate is checked on its own.
		if (!TextUtils.isEmpty(lng))
			params.add("long", lng);
		if (!TextUtils.isEmpty(lat))
			params.add("lat", lat);
		request("https://api.weibo.com/2/statuses/upload.json", params, "POST", listener);
	}

	/**
	 * 发布一条微博信息（文字和一张图片，链接的URL地址）
	 * 
	 * @param text
	 * @param url
	 * @param lat
	 * @param lng
	 * @param listener
	 */
	public void uploadStatusUrl(String text, String url, String lat, String lng, RequestListener listener) {
		RequestParams params = new RequestParams();
		params.add("status", text);
		params.add("url", url);
		// Same coordinate rule as uploadStatus: only non-empty values are added.
		if (!TextUtils.isEmpty(lng))
			params.add("long", lng);
		if (!TextUtils.isEmpty(lat))
			params.add("lat", lat);
		request("https://api.weibo.com/2/statuses/upload_url_text.json", params, "POST", listener);
	}
}
