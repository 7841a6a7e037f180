/*
 * Handles the Weibo authorization result for e_share_activity. On completion it builds a token
 * from the returned access_token and expires_in strings into the static accessToken, and when the
 * session is valid saves it with the uid, shows a toast, asks for the account name and flips the
 * button to the bound state with an unbind handler. Cancel, dialog error and exception each only
 * show a long toast with the reason.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class SinaAuthListener implements com.weibo.sdk.android.WeiboAuthListener {

    final e_share_activity activity;

    SinaAuthListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity.mContext, "Auth cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        // The static field is written before the validity check, so an invalid token still
        // replaces any earlier one.
        e_share_activity.accessToken = new com.weibo.sdk.android.AccessToken(token, expires_in);
        // Nothing is saved and the button is not switched unless accessToken.isSessionValid() returns true.
        if (e_share_activity.accessToken.isSessionValid()) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss");
            String date = sdf.format(new Date(e_share_activity.accessToken
                    .getExpiresTime()));
            try {
                Class.forName("com.weibo.sdk.android.a.e");
            } catch (ClassNotFoundException ex) {
            }
            WeiboSessionStore.saveSession(activity.mContext, e_share_activity.accessToken, values.getString("uid"));
            Toast.makeText(activity.mContext, "认证成功", Toast.LENGTH_SHORT).show();
            //已绑定
            activity.GetSinaName();
            activity.btnBindSinaWeibo.setImageResource(R.drawable.toggle_on);
            // Replacing the click listener makes the next tap unbind rather than authorize again.
            activity.btnBindSinaWeibo.setOnClickListener(new SinaUnbindClickListener(this));
        }
    }

    @Override
    public void onError(com.weibo.sdk.android.WeiboDialogError e) {
        Toast.makeText(activity.mContext,
                "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWeiboException(com.weibo.sdk.android.WeiboException e) {
        Toast.makeText(activity.mContext, "Auth exception : " + e.getMessage(),
                Toast.LENGTH_LONG).show();
    }

}
