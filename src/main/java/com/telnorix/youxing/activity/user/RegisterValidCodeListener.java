/*
 * Handles the reply to a registration code request. A returnCode of 0 starts a 60-second countdown
 * and toasts that the code was sent. Two known error codes get specific messages, and every other
 * code gets a generic send-failure toast.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RegisterValidCodeListener implements OnRequestResultObjectListener {

	final RegisterActivity activity;

	RegisterValidCodeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			// The countdown starts here, after the server accepted the request, and lasts 60000
			// ms.
			activity.setCountDownTime(60000L);
			ToastUtil.show(activity.mContext, "验证码发送成功，请注意查收！");
		} else if (returnCode == 10100) {
			ToastUtil.show(activity.mContext, "验证码发送失败，手机号格式错误 ！");
		} else if (returnCode == 10030) {
			ToastUtil.show(activity.mContext, "验证码发送失败，当前用户已经存在！");
		} else {
			ToastUtil.show(activity.mContext, "验证码发送失败，稍后再试！");
		}
	}

}
