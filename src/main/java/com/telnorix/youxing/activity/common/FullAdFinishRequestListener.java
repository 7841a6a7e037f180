/*
 * Callback for a request made by FullAdActivity: on failure it shows a server error toast, and on
 * success it closes the activity. The bundle is kept from construction but is not read by either
 * callback.
 */
package com.telnorix.youxing.activity.common;

import android.os.Bundle;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class FullAdFinishRequestListener implements OnRequestResultObjectListener{
    final FullAdActivity activity;
    private final Bundle bundle;

    FullAdFinishRequestListener(FullAdActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void requestFailure(String errorMsg) {
        ToastUtil.show(activity.mContext, "抱歉，服务器出错，稍后再使用！");
    }

    @Override
    public void requestSuccess(JSONObject json) {
        // The response JSON is not inspected; any success finishes the activity.
        activity.finish();
    }
}
