/*
 * Handles the reply to a refund application. A returnCode of 0 toasts success and closes the
 * screen with RESULT_OK and an empty intent, which tells the caller a refund was submitted. Any
 * other code shows a fixed failure toast and keeps the form open.
 */
package com.telnorix.youxing.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class RefundApplyResultListener implements OnRequestResultObjectListener {

	final RefundApplicationActivity activity;

	RefundApplyResultListener(RefundApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String result) {
		ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		// optInt yields 0 when returnCode is missing or not numeric, so such a reply counts as
		// success.
		int returnCode = result.optInt("returnCode");
		if (returnCode == 0) {
			ToastUtil.show(activity.mContext, "提交成功！");
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			ToastUtil.show(activity.mContext, "提交失败，稍后再试！");
		}
	}

}
