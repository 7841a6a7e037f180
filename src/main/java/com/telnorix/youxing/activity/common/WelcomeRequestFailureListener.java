package com.telnorix.youxing.activity.common;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

/**
 * Shows a server error toast when a welcome screen request fails; a successful response is
 * ignored.
 */
class WelcomeRequestFailureListener implements OnRequestResultObjectListener {
    final WelcomeActivity activity;

    WelcomeRequestFailureListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String errorMsg) {
        ToastUtil.show(activity.mContext, "抱歉，服务器出错，稍后再使用！");
    }

    @Override
    public void requestSuccess(JSONObject json) {
        // 这里没有成功的回调
    }
}
