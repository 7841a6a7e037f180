/*
 * Shares text and an image to Weibo. authorizeWeiboAndShare first checks the network; offline it
 * only shows a toast. When the stored session token is valid, it passes both values to another
 * screen through JumpActivity with code 603. Otherwise it starts authorization with a listener
 * that carries the same text and image. sendWeiboByURL reloads that token, shows a non-cancelable
 * progress dialog and posts the status through one of two callbacks.
 */
package com.telnorix.youxing.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.activity.JumpActivity;

import java.io.File;

public class WeiboUtils {
	/**
	 * Static, so each sendWeiboByURL call replaces the dialog created by the previous call.
	 */
	static ProgressDialog progressDialog;
	
	public static void authorizeWeiboAndShare(Handler handler,Context context ,String weiboText,String imageUrl){
		if (SystemUtil.isNetWork(context)) {
			com.weibo.sdk.android.AccessToken session = WeiboSessionStore.loadSession(context);
			if (session.isSessionValid()) {
				Bundle bundle = new Bundle();
				bundle.putString("weibo_text", weiboText);
				bundle.putString("imageUrl", imageUrl);
				JumpActivity.jumpActivity(context,
						603, bundle);
			} else {
				com.weibo.sdk.android.Weibo weibo = com.weibo.sdk.android.Weibo.getInstance(
						"YOUR_WEIBO_APP_KEY",
						"https://api.weibo.com/oauth2/default.html");
				weibo.authorize(context, new WeiboShareAuthListener(context,
						weiboText, imageUrl));
			}
		} else {
			Toast.makeText(context, "当前网络不可用，请稍后再试！", Toast.LENGTH_SHORT)
					.show();
		}
	}
	public static void sendWeiboByURL(final Handler handler, Context context,String text,String imageUrl) {

		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在分享ing...");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		
		com.weibo.sdk.android.AccessToken session = WeiboSessionStore.loadSession(context);
		com.weibo.sdk.android.api.StatusRequest weiboAPI = new com.weibo.sdk.android.api.StatusRequest(session);
		progressDialog.show();
		// Without an image URL, the path of a cached logo.png is uploaded, or an empty path when
		// that file does not exist; the location is always sent as "0.0", "0.0".
		if (TextUtils.isEmpty(imageUrl)) {
			File file = new File(context.getCacheDir().getAbsolutePath()+ "", "logo.png");
			String cache="";
			if(file!=null&&file.exists()){
				cache = file.getPath();
			}
			weiboAPI.uploadStatus(text, cache,"0.0", "0.0", new WeiboShareFinishCallback(handler,context));
		} else {
			weiboAPI.uploadStatusUrl(text, imageUrl, "0.0", "0.0",
					new WeiboShareCallback(handler,context));
		}
	}

	
}
