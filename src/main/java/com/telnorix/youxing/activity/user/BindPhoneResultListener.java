/*
 * Handles the server reply to a phone-binding request. A returnCode of 0 toasts success and
 * finishes the activity with RESULT_OK, returning the bound number under the mobile extra. Any
 * other code shows the server's returnDesc, and the screen stays open.
 */
package com.telnorix.youxing.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class BindPhoneResultListener implements OnRequestResultObjectListener {

	final BindPhoneActivity activity;

	BindPhoneResultListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		// optInt yields 0 when returnCode is missing or not numeric, so such a reply takes the
		// success branch.
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "手机号绑定成功！");
			Intent intent = new Intent();
			intent.putExtra("mobile", activity.phone);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// 其他的都返回提示信息
			String desc = result.optString("returnDesc", "");
			ToastUtil.show(activity.mContext, desc);
		}
	}

}
