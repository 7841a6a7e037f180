/*
 * Handles the reply to a verification-code request. Code 0 starts the activity's resend countdown
 * and confirms the sending. Codes 10100, 10102 and 10107 map to fixed failure messages, and other
 * codes show returnDesc. A failed request shows a generic error.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class ValidCodeResponseListener implements OnRequestResultObjectListener {

    final ForgetPasswordActivity activity;

    ValidCodeResponseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String error) {
        ToastUtil.show(activity.mContext, "系统出错，稍后再试！");
    }

    @Override
    public void requestSuccess(JSONObject jsonObject) {
        int code = jsonObject.optInt("returnCode");
        if (code == 0) {
            // 60 * 1000L is 60 000 milliseconds, a one-minute countdown; the L suffix makes the
            // product a long.
            activity.setCountDownTime(60 * 1000L);
            ToastUtil.show(activity.mContext, "验证码发送成功，请注意查收！");
        } else if (code == 10100) {
            ToastUtil.show(activity.mContext, "验证码发送失败，手机号或邮箱格式错误 ！");
        } else if (code == 10102) {
            ToastUtil.show(activity.mContext, "验证码发送失败，不存在绑定当前手机号或邮箱的用户！");
        } else if (code == 10107) {
            ToastUtil.show(activity.mContext, "验证码发送失败，验证码发送过于频繁，稍后再试！");
        } else {
            String desc = jsonObject.optString("returnDesc");
            ToastUtil.show(activity.mContext, desc);
        }
    }
}
