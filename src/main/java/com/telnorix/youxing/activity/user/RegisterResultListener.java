/*
 * Maps the registration reply to a toast. A returnCode of 0 reports success and closes the screen.
 * Four known error codes each get their own message, and anything else gets the general
 * system-error text.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RegisterResultListener implements OnRequestResultObjectListener {

	final RegisterActivity activity;

	RegisterResultListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		int returnCode = result.optInt("returnCode");
		// optInt yields 0 when returnCode is missing or not numeric, so such a reply takes the
		// success branch.
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "注册成功！");
			activity.finish();
		} else if (returnCode == 10031) {
			ToastUtil.show(activity.mContext, "注册失败，账户已经存在！");
		} else if (returnCode == 10032) {
			ToastUtil.show(activity.mContext, "注册失败，验证码错误！");
		} else if (returnCode == 10010) {
			ToastUtil.show(activity.mContext, "注册失败，参数错误 ！");
		} else if (returnCode == 10017) {
			ToastUtil.show(activity.mContext, "注册失败，数据格式错误 ！");
		} else {
			ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
		}
	}

}
