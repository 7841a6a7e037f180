/*
 * Receives the QQ login result started by QQBindClickListener. Success stores the returned JSON as
 * the session and then asks the activity for the nickname, while cancel and error only show a
 * toast, leaving the binding label unchanged.
 */
package com.telnorix.youxing.activity;

import com.telnorix.util.oauth.QqSessionStore;
import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQLoginListener implements IUiListener {
    final QQBindClickListener parent;

    QQLoginListener(QQBindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        ToastUtil.show(parent.activity.mContext, "取消了腾讯登录授权！");
    }

    @Override
    public void onComplete(Object response) {
        // 保存登陆的帐号信息
        QqSessionStore.saveToken(parent.activity.mContext, (JSONObject) response);
        parent.activity.getQQNickName();
    }

    @Override
    public void onError(UiError e) {
        Log.e(e.c);
        ToastUtil.show(parent.activity.mContext, "腾讯登录出错！");
    }

}
