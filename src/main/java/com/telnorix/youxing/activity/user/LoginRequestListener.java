/*
 * Handles the account login response. A returnCode of "0" hands the whole result to the activity's
 * success handler, any other code shows the server's returnDesc, and a failed request shows a
 * fixed error toast.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class LoginRequestListener implements OnRequestResultObjectListener1 {
	final LoginActivity activity;

	LoginRequestListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(JSONObject result) {
		ToastUtil.show(activity.mContext, "登录失败，用户名或密码错误！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		String resultCode = result.optString("returnCode");
		if ("0".equals(resultCode)) {
			activity.handleLoginSuccess(result);
		} else {
			ToastUtil.show(activity.mContext, result.optString("returnDesc"));
		}
	}
}
