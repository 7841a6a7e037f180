/*
 * Share targets for a ranking: only the WeixinFriendShip and Sina entries act, while the QQ, SMS
 * and Weixin entries are empty.
 */
package com.telnorix.youxing.activity.fragment;

import android.text.TextUtils;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class ShareExecutable implements Executable {

	final MainRecommendFragment fragment;
	private final String title;
	private final String content;
	private final String url;

	ShareExecutable(MainRecommendFragment fragment, String title, String content, String url) {
		this.fragment = fragment;
		this.title = title;
		this.content = content;
		this.url = url;
	}

	@Override
	public void executeQQ() {

	}

	@Override
	public void executeSms() {

	}

	@Override
	public void executeWeixin() {

	}

	@Override
	public void executeWeixinFriendShip() {
		String shareTitle = title;
		// An empty or null content is replaced by a fixed site address; the title and link go
		// through unchanged.
		WeixinUtils.share(fragment.context, "", shareTitle, url, TextUtils.isEmpty(content) ? "http://m.service.example/" : content, 1, false);
	}

	@Override
	public void executeSina() {
		// Weibo gets title and content joined by one space, e.g. "Top 10" and "Fresh" give "Top 10
		// Fresh"; the fragment's handler is passed for authorization.
		String content = title + " " + this.content;
		WeiboUtils.authorizeWeiboAndShare(fragment.han, fragment.context, content, url);
	}
	
}
