/*
 * Handles registration results on the main thread. On success (0) it saves the email, an empty
 * password and the new id to shared preferences and the global USER_ID, then either finishes or
 * starts another registerThread pass with THREADTYPE 1. Code 1 shows the server message or a
 * default failure text, and code 2 finishes.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DebugUtil;

class RegisterHandler extends Handler {

	final d_register_activity activity;

	RegisterHandler(d_register_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			// 注册成功
			SharePreferenceManager.updata(activity, "USEREMAIL",
					activity.userEmail);
			SharePreferenceManager.updata(activity, "USERKEYPWD", "");
			SharePreferenceManager.updata(activity, "USERID", activity.userData.id);
			MyApplication.USER_ID = activity.userData.id;
			DebugUtil.DebugLogError("registerHander===>" + MyApplication.USER_ID);
			// An activity hosted inside a parent closes at once; a standalone one shows progress
			// and runs the follow-up worker first.
			if (activity.getParent() != null) {
				activity.finish();
			} else {
				activity.THREADTYPE = 1;
				activity.showProgressDialog();
				activity.new registerThread().start();
			}
			break;
		case 1:
			// 注册失败
			if (activity.userData != null
					&& activity.userData.msg != null
					&& activity.userData.msg != null
					&& !activity.userData.msg.equals("")) {
				Toast.makeText(activity, activity.userData.msg,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "注册失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			activity.finish();
			break;
		default:
			break;
		}
	}

}
