/*
 * Carries out a share for one item on the chosen channel: executeWeixinFriendShip and executeSina
 * wrap the title in a fixed message and send it with the image, while executeWeixin, executeSms
 * and executeQQ do nothing.
 */
package com.telnorix.youxing.adapter;

import android.os.Handler;

import com.telnorix.youxing.util.Executable;
import com.telnorix.youxing.util.WeiboUtils;
import com.telnorix.youxing.util.WeixinUtils;

class ShareExecutable implements Executable{

	@Override
	public void executeWeixin() {
		//暂不实现
	}

	@Override
	public void executeWeixinFriendShip() {
		String text = "我在【"+title+"】发现了新世界！赶紧愉快地约一发~";
		// The URL is passed here as its own argument, so it is not added to the message text.
		WeixinUtils.share(adapter.context, "", text, imageUrl, url, 1, false);
	}

	@Override
	public void executeSms() {
		
	}

	@Override
	public void executeSina() {
		// authorizeWeiboAndShare takes no link argument, so the URL goes at the end of the text;
		// the new Handler binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		String text = "我在【"+title+"】发现了新世界！赶紧愉快地约一发~" + url;
		WeiboUtils.authorizeWeiboAndShare(new Handler(), adapter.context, text, imageUrl);
	}

	@Override
	public void executeQQ() {
		
	}
	
	final RankingsDetailAdapter adapter;
	private final String title;
	private final String imageUrl;
	private final String url;
	
	ShareExecutable(RankingsDetailAdapter adapter,String title,String imageUrl,String url){
		 this.adapter = adapter;
		 this.title = title;
		 this.imageUrl = imageUrl;
		 this.url = url;
	}

}
