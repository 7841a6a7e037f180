/*
 * Takes the Weibo user response, posts its screen_name to UIHander for display and stores it in
 * the sina preferences under the key sina. Any parse failure is caught and dropped, so neither
 * step happens when screen_name is missing.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

class SinaNameRequestListener implements com.weibo.sdk.android.net.RequestListener {
    final SinaUidRequestListener parent;

    SinaNameRequestListener(SinaUidRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String name = json.getString("screen_name");
            parent.activity.UIHander.post(new SinaNameUpdateRunnable(this, name));
            // 保存昵称
            SharedPreferences.Editor sp = parent.activity.mContext.getSharedPreferences("sina", Context.MODE_APPEND).edit();
            sp.putString("sina", name);
            // commit writes synchronously and its boolean result is not checked.
            sp.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(com.weibo.sdk.android.WeiboException e) {
    }
}
