/*
 * Confirms the nickname dialog. An empty entry only shows a toast. Otherwise the dialog is
 * dismissed, and the text is submitted as field 0 through submitUserInfo unless it equals what
 * tvUsername already shows.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.telnorix.youxing.util.ToastUtil;

class NicknameConfirmListener implements android.content.DialogInterface.OnClickListener {
    final EditInfoActivity activity;
    private final EditText input;

    NicknameConfirmListener(EditInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String nickname = input.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(activity.mContext, "昵称输入昵称！");
        } else {
            // An unchanged name sends no request, but the dialog still closes.
            if (!nickname.equals(activity.tvUsername.getText().toString())) {
                activity.submitUserInfo(0, nickname);
            }
            dialog.dismiss();
        }
    }
}
