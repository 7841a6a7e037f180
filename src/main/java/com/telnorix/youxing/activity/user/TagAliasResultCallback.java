/*
 * Receives the JPush result of setting an alias and tags. Codes 0 and 6002 share an empty branch,
 * and any other code produces a message containing the code.
 */
package com.telnorix.youxing.activity.user;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {

	final OtherAccountConfirmActivity activity;

	TagAliasResultCallback(OtherAccountConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set tags) {
		String logs;
		switch (code) {
			case 0:
			case 6002:
				break;

			default:
				logs = "Failed with errorCode = " + code;
				break;
		}
	}

}
