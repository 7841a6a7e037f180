// Stand-in for the GDT (Tencent) ad SDK: the handler of one ad-page message; no ad is served, so it
// does nothing.
package com.qq.e.ads;

import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.comm.UrlHandler;

public class PopupAdHandler implements UrlHandler {

	public void handle(Uri uri, AdBridge bridge, WebView view) {
	}
}
