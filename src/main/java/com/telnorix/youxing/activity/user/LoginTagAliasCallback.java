/*
 * Result callback for a JPush tag and alias request made at login. Codes 0 and 6002 are ignored,
 * and any other code is written to the error log.
 */
package com.telnorix.youxing.activity.user;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback {
	final LoginActivity activity;

	LoginTagAliasCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set tags) {
		String logs;
		switch (code) {
		case 0:
			break;
		case 6002:
			break;

		default:
			logs = "Failed with errorCode = " + code;
			Log.e("LoginTagAliasCallback", logs);
			break;
		}
	}
}
