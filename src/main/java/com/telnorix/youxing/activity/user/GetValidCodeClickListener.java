/*
 * Click handler that asks for a verification code through getValidCode, only after
 * validPhoneOrEmail() accepts the entered phone number or email.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class GetValidCodeClickListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    GetValidCodeClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validPhoneOrEmail()) {
            activity.getValidCode();
        }
    }
}
