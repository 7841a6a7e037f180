/*
 * Handles the startup info request on the welcome screen. A failure or a null response goes
 * straight to the main activity. Otherwise the parsed data is stored in the shared
 * Constants.infoText_data, and its pierced flag decides whether to fetch the splash ad next or go
 * to the main activity.
 */
package com.telnorix.youxing.activity.common;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.InfoText_data;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;

import org.json.JSONObject;

class WelcomeInfoTextListener implements OnRequestResultObjectListener {
    final WelcomeActivity activity;

    WelcomeInfoTextListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String errorMsg) {
        activity.goMainActivity();
    }

    @Override
    public void requestSuccess(JSONObject json) {
        // 获取帮助信息
        if (null == json) {
            activity.goMainActivity();
            //直接到首页
        } else {
            // Stored in a static field before the flag is read, so later screens can read this
            // parsed data.
            Constants.infoText_data = InfoText_data.parseData(json);
            //得到帮助信息
            if (Constants.infoText_data.pierced) {
                //获取开屏
                activity.getPierce();
            } else {
                activity.goMainActivity();
                //直接到首页
            }
        }
    }
}
