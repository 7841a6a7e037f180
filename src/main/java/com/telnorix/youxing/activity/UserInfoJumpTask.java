/*
 * MyExecutable that opens code 403 from the game main screen's mContext and passes the shared
 * Constants.userinfo under userdata.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.MyExecutable;

class UserInfoJumpTask implements MyExecutable {

	final b_channel_gamemain_activity activity;

	UserInfoJumpTask(b_channel_gamemain_activity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		Bundle params = new Bundle();
		// userinfo is read at execute time, so this sends whatever UserInfoReloadCallback last
		// stored.
		params.putSerializable("userdata", Constants.userinfo);
		JumpActivity.jumpActivity(activity.mContext,
				403, params);
	}

}
