/*
 * Handles the server's answer when a verification code is checked during password recovery. Code 0
 * opens ResetPasswordActivity with the activity's phoneOrEmail and validcode, then finishes this
 * screen. Codes 10112 and 10114 get fixed messages, and any other code shows the server's
 * returnDesc.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class ResetPasswordResponseListener implements OnRequestResultObjectListener {

    final ForgetPasswordActivity activity;

    ResetPasswordResponseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String error) {
        ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
    }

    @Override
    public void requestSuccess(JSONObject jsonObject) {
        int code = jsonObject.optInt("returnCode");
        // optInt yields 0 when returnCode is missing, so such a reply is also taken as success.
        if (code == 0) {
            ResetPasswordActivity.launch(activity.mContext, activity.phoneOrEmail, activity.validcode);
            activity.finish();
        } else if (code == 10112) {
            ToastUtil.show(activity.mContext, "手机号或邮箱与验证码不匹配！");
        } else if (code == 10114) {
            ToastUtil.show(activity.mContext, "参数错误 ！");
        } else {
            // optString gives an empty string when returnDesc is absent, so the toast may then be
            // blank.
            String desc = jsonObject.optString("returnDesc");
            ToastUtil.show(activity.mContext, desc);
        }

    }
}
