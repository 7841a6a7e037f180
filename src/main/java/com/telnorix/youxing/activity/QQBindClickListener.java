/*
 * Toggles the QQ binding on the settings screen. When MyApplication.mQQAuth.b() returns true it
 * calls the SDK objects, clears the stored session and resets the label and switch image;
 * otherwise it starts a login whose result goes to QQLoginListener.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.util.oauth.QqSessionStore;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;

/**
 * 设置界面，qq绑定按钮的监听器
 */
class QQBindClickListener implements View.OnClickListener {
    final e_share_activity activity;

    QQBindClickListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.mQQAuth.b()) {
            activity.mTencent.a(activity.mContext);
            MyApplication.mQQAuth.a(activity.mContext); // the session that onCreate and this tap check
            QqSessionStore.clearSession(activity.mContext); // 删除QQsdk保存的帐号信息
            activity.txtTencentQq.setText(R.string.tencent_qq_bindqq);
            // 未绑定
            activity.btnBindTencentQq.setImageResource(R.drawable.toggle_off);
        } else {
            // The "all" scope string is passed through; on success QQLoginListener saves the token
            // and asks the activity for the nickname.
            activity.mTencent.a(activity, "all", new QQLoginListener(this));
        }
    }
}
