/*
 * Maps the password-reset reply to a toast. A returnCode of 0 reports success and closes the
 * screen, and three known error codes get fixed messages. Any other code shows the server's
 * returnDesc.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class ResetPasswordResultListener implements OnRequestResultObjectListener {

	final ResetPasswordActivity activity;

	ResetPasswordResultListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		// optInt yields 0 when returnCode is missing or not numeric, so such a reply is treated as
		// success.
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "重设密码成功！");
			activity.finish();
		} else if (returnCode == 10107) {
			ToastUtil.show(activity.mContext, "重设密码失败，验证码已过期 ！");
		} else if (returnCode == 10108) {
			ToastUtil.show(activity.mContext, "重设密码失败，验证码错误 ！");
		} else if (returnCode == 10109) {
			ToastUtil.show(activity.mContext, "重设密码失败，验证过分频繁 ！");
		} else {
			// Unlike registration, unknown codes here fall back to the server's text rather than a
			// fixed message.
			String desc = result.optString("returnDesc");
			ToastUtil.show(activity.mContext, desc);
		}
	}

}
