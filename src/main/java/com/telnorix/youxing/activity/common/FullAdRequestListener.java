/*
 * Request callback for FullAdActivity whose failure and success handlers both return without
 * changing the activity or using the response.
 */
package com.telnorix.youxing.activity.common;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;

import org.json.JSONObject;

class FullAdRequestListener implements OnRequestResultObjectListener {
    final FullAdActivity activity;

    FullAdRequestListener(FullAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFailure(String errorMsg) {
    }

    @Override
    public void requestSuccess(JSONObject json) {
    }
}
