// Stand-in for the GDT (Tencent) ad SDK: a handler of the messages ("gdtmsg://e.qq.com/<path>") an ad
// page sends to AdWebViewClient.
package com.qq.e.comm;

import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.ads.AdBridge;

public interface UrlHandler {

	void handle(Uri uri, AdBridge bridge, WebView view);
}
