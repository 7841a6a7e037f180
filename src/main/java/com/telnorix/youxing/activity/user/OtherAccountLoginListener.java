/*
 * Handles the login reply for the account confirm screen. The progress dialog is closed on every
 * path. A returnCode of "0" hands the whole reply to handleLoginSuccess, and any other code toasts
 * returnDesc.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener1;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class OtherAccountLoginListener implements OnRequestResultObjectListener1 {

	final OtherAccountConfirmActivity activity;

	OtherAccountLoginListener(OtherAccountConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(JSONObject result) {
		ToastUtil.show(activity.mContext, "登录失败！");
		activity.stopProgressDialog();
	}

	@Override
	public void requestSuccess(JSONObject result) {
        // returnCode is read and compared as a string, so a missing code does not equal "0" and
        // takes the error branch.
        String code = result.optString("returnCode");
        if ("0".equals(code)) {
            activity.stopProgressDialog();
            activity.handleLoginSuccess(result);
        } else {
            activity.stopProgressDialog();
            ToastUtil.show(activity.mContext, result.optString("returnDesc"));
        }
	}

}
