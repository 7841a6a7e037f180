/*
 * Validates the number typed into the phone dialog and, when it passes, asks the adapter to send
 * the coupon code for the captured row position.
 */
package com.telnorix.youxing.adapter.user;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.ValidateUtils;

final class PhoneDialogConfirmListener implements DialogInterface.OnClickListener {
    final GroupBuyCouponListAdapter adapter;

    private final EditText phoneEdit;
    private final int position;

    PhoneDialogConfirmListener(GroupBuyCouponListAdapter adapter, final EditText phoneEdit, final int position) {
        this.adapter = adapter;
        this.phoneEdit = phoneEdit;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is pressed, so edits made in the dialog are used.
        final String phone = phoneEdit.getText().toString();
        // Checks run in order, empty text first and then ValidateUtils.isPhone, and each failure
        // shows a toast and sends no request. Only a number that passes both reaches
        // sendGrouponCode.
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.show(adapter.context, "手机号不能为空");
        } else if(!ValidateUtils.isPhone(phone)) {
            ToastUtil.show(adapter.context, "手机号格式错误！");
        } else {
            adapter.sendGrouponCode(position, phone);
            dialog.dismiss();
        }
    }
}
