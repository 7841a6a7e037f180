/*
 * Shows the QQ nickname from a user-info response and switches the bind image to on; cancel and
 * error do nothing, so the label keeps its previous text.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQNickNameListener implements IUiListener {
    final e_share_activity activity;

    QQNickNameListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        String nick = json.optString("nickname");
        activity.txtTencentQq.setText(nick);
        // 已绑定
        activity.btnBindTencentQq.setImageResource(R.drawable.toggle_on);
    }

    @Override
    public void onError(UiError uierror) {
    }
}
