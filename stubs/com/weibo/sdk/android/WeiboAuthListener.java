// Stand-in for the Weibo SDK's sign-in callback (com.weibo.sdk.android.WeiboAuthListener): the reply
// bundle (access_token, expires_in, uid), an error of the sign-in page or of the request, or cancel.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onError(WeiboDialogError e);

	void onWeiboException(WeiboException e);

	void onCancel();
}
