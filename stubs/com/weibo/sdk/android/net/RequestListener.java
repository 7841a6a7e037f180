// Stand-in for the Weibo SDK's request callback (com.weibo.sdk.android.net.RequestListener): the reply
// body, a request error, or (optionally handled) an I/O error.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {

	void onComplete(String response);

	void onError(WeiboException e);

	default void onIOException(IOException e) {
	}
}
