/*
 * Handles the password-change reply. A returnCode of 0 toasts success and closes the screen; any
 * other code keeps it open and shows the server's returnDesc.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class UpdatePasswordResultListener implements OnRequestResultObjectListener {

	final UpdatePasswordActivity activity;

	UpdatePasswordResultListener(UpdatePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		// optInt turns a missing or non-numeric returnCode into 0, so such a reply counts as
		// success.
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "修改密码成功！");
			activity.finish();
		} else {
			ToastUtil.show(activity.mContext, result.optString("returnDesc"));
		}
	}

}
