/*
 * First step of a two-request chain: reads uid from the response and asks client for that user,
 * whose reply SinaNameRequestListener handles. Parse errors and request errors are ignored, so the
 * chain stops and the label stays unchanged.
 */
package com.telnorix.youxing.activity;

import org.json.JSONObject;

class SinaUidRequestListener implements com.weibo.sdk.android.net.RequestListener {
    final e_share_activity activity;
    private final com.weibo.sdk.android.api.UserShowRequest client;

    SinaUidRequestListener(e_share_activity activity, com.weibo.sdk.android.api.UserShowRequest client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onComplete(String response) {
        try {
            JSONObject json = new JSONObject(response);
            long uid = json.getLong("uid");
            client.showUser(uid, new SinaNameRequestListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(com.weibo.sdk.android.WeiboException e) {
    }

}
