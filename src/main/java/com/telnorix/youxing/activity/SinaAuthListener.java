package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the Weibo authorization result: cancel, a success bundle and two error kinds, each
 * reported by toast.
 */
class SinaAuthListener implements com.weibo.sdk.android.g {

    final e_share_activity activity;

    SinaAuthListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity.mContext, "Auth cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(Bundle values) {
        // Token and expiry arrive as strings and are wrapped into the static accessToken shared
        // with the activity.
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        e_share_activity.accessToken = new com.weibo.sdk.android.a_2(token, expires_in);
        // Nothing is saved and the button is not switched unless accessToken.a() returns true.
        if (e_share_activity.accessToken.a()) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss");
            String date = sdf.format(new Date(e_share_activity.accessToken
                    .d()));
            try {
                Class.forName("com.weibo.sdk.android.a.e");
            } catch (ClassNotFoundException ex) {
            }
            // The session is stored together with the uid from the same bundle.
            WeiboSessionStore.saveSession(activity.mContext, e_share_activity.accessToken, values.getString("uid"));
            Toast.makeText(activity.mContext, "认证成功", Toast.LENGTH_SHORT).show();
            //已绑定
            activity.GetSinaName();
            activity.btnBindSinaWeibo.setImageResource(R.drawable.toggle_on);
            // Once bound, the next tap on the button unbinds through SinaUnbindClickListener.
            activity.btnBindSinaWeibo.setOnClickListener(new SinaUnbindClickListener(this));
        }
    }

    @Override
    public void a(com.weibo.sdk.android.k e) {
        Toast.makeText(activity.mContext,
                "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(com.weibo.sdk.android.l e) {
        Toast.makeText(activity.mContext, "Auth exception : " + e.getMessage(),
                Toast.LENGTH_LONG).show();
    }

}
