/*
 * Handles the server reply to a binding check made after a third-party login. The reply sends the
 * user either to account confirmation or down the normal login-success path, and bindType is
 * passed through unchanged to the confirmation screen.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener1;
import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class CheckBindingRequestListener implements OnRequestResultObjectListener1 {
	final LoginActivity activity;
	private final int bindType;

	CheckBindingRequestListener(LoginActivity activity, int bindType) {
		this.activity = activity;
		this.bindType = bindType;
	}

	@Override
	public void requestFailure(JSONObject result) {
		ToastUtil.show(activity.mContext, "检查绑定出错！");
		activity.stopProgressDialog();
	}

	@Override
	public void requestSuccess(JSONObject result) {
		Log.i("xiaoming", "result=" + result);
		String resultCode = result.optString("returnCode");
		if ("0".equals(resultCode)) {
			// optInt falls back to 0, so a missing user_id takes the confirmation branch just as a
			// non-positive one does. That branch finishes the login activity without stopping its
			// progress dialog here.
			int userId = result.optInt("user_id", 0);
			if (userId <= 0) {
				OtherAccountConfirmActivity.launch(activity.mContext,
						activity.nickName, activity.uniqueCode, activity.sex,
						activity.userIcon, activity.userBg, bindType);
				activity.finish();
			} else {
				activity.stopProgressDialog();
				activity.handleLoginSuccess(result);
			}
		} else {
			ToastUtil.show(activity.mContext, result.optString("returnDesc"));
			activity.stopProgressDialog();
		}
	}
}
