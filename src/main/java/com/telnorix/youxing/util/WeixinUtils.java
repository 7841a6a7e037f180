/*
 * Sends shares to WeChat, either as a plain text message (help) or as a webpage card with a
 * thumbnail (share), to a chat session or to the timeline. Both public entry points register the
 * app id and run the same guards: network available, client installed, and timeline support. Each
 * failed guard ends in a toast before anything is sent. They then hand off to a private builder
 * that fills a SendMessageToWX request and calls sendReq. A static context assigned by both entry
 * points is what the webpage builder uses to load its fallback thumbnail.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信的帮助类
 * 
 * 
 */
public class WeixinUtils {
	/**
	 * Assigned by help and share before any message is built; sendText decodes its fallback
	 * thumbnail through this context, so it must be set first.
	 */
	private static Context context;
	/**
	 * A client whose reported support level is at or below this value is refused for timeline
	 * sharing.
	 */
	private static final int WEIXIN_APP_SUPPORTS_TIMELINE = 0x21020001;
	/**
	 * 分享到微信朋友圈
	 */
	public static final int WEIXIN_FRIENDSHIP = 1;
	/**
	 * 分享到微信
	 */
	public static final int WEIXIN = 2;

	/**
	 * Sends a text-only message after the same guards as share; unlike share, it does not touch
	 * the group-dinner flag or build a thumbnail.
	 */
	public static void help(Context mContext, String title, String content,
			final int friendOrWeixin) {
		if (!SystemUtil.isNetWork(mContext)) {
			Toast.makeText(mContext, "当前网络不可用，请稍后再试！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		context = mContext;
		IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID",
				false);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		if (!api.isWXAppInstalled()) {
			Toast.makeText(mContext, R.string.weixin_not_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (friendOrWeixin == WEIXIN_FRIENDSHIP
				&& api.getWXAppSupportAPI() <= WEIXIN_APP_SUPPORTS_TIMELINE) {
			Toast.makeText(mContext, "当前微信版本不支持分享到朋友圈！", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		sendHelpText(api, title, content, friendOrWeixin);
	}

	private static void sendHelpText(IWXAPI api, String title, String content,
			int friendOrWeixin) {

		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		// The title becomes the message text, and the content becomes only the description.
		textObj.text = title;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = content;

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Any friendOrWeixin value other than the two constants leaves scene at the request's
		// default.
		if (friendOrWeixin == WEIXIN_FRIENDSHIP) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (friendOrWeixin == WEIXIN) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		// 调用api接口发送数据到微信
		api.sendReq(req);
	}

	private static void sendText(IWXAPI api, String summary, String title,
			String imgUrl, String webpageUrl, int friendOrWeixin,boolean gd) {
		// Copies gd into the shared static flag on every call, overwriting the value left by the
		// previous share.
		if (gd) {
			Constants.FROM_GROUPDINNER = true;
		}else{
			Constants.FROM_GROUPDINNER=false;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		// A null or empty URL falls back to the default mobile page.
		if (TextUtils.isEmpty(webpageUrl)) {
			webpage.webpageUrl = "http://m.dining.example/";
		} else {
			webpage.webpageUrl = webpageUrl;
		}

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = summary;
		msg.title = title;

		if (!TextUtils.isEmpty(imgUrl)) {
			Bitmap bm = com.android.volley.cache.c.a().a(imgUrl);
			// A null bitmap for imgUrl falls back to the bundled horizontal logo, the same image
			// used when imgUrl is empty; every path goes through getBitmapBytes with false.
			if (bm != null) {
				msg.thumbData = Utils.getBitmapBytes(bm, false);
			}else{
				msg.thumbData = Utils.getBitmapBytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.youxing_horizontal), false);
			}
		}else{
			msg.thumbData = Utils.getBitmapBytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.youxing_horizontal), false);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		if (friendOrWeixin == WEIXIN_FRIENDSHIP) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (friendOrWeixin == WEIXIN) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		// 调用api接口发送数据到微信
		api.sendReq(req);
	}

	/**
	 * 分享 通用
	 * 
	 * @param mContext
	 *            上下文
	 * @param summary
	 *            分享描述
	 * @param title
	 *            分享标题
	 * @param imgUrl
	 *            图片的链接
	 * @param webpageUrl
	 * 
	 *            网页链接
	 * @param friendOrWeixin
	 *            分享到哪里，朋友圈还是微信
	 */
	public static void share(Context mContext, String summary, String title,
			String imgUrl, String webpageUrl, final int friendOrWeixin,boolean gd) {

		if (!SystemUtil.isNetWork(mContext)) {
			Toast.makeText(mContext, "当前网络不可用，请稍后再试！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Must be assigned before sendText runs, because sendText reads this static context.
		context = mContext;

		IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID",
				false);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		if (!api.isWXAppInstalled()) {
			Toast.makeText(mContext, R.string.weixin_not_install,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (friendOrWeixin == WEIXIN_FRIENDSHIP
				&& api.getWXAppSupportAPI() <= WEIXIN_APP_SUPPORTS_TIMELINE) {
			Toast.makeText(mContext, "当前微信版本不支持分享到朋友圈！", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		sendText(api, summary, title, imgUrl, webpageUrl, friendOrWeixin,gd);
	}

}
