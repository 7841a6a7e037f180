package com.telnorix.youxing.activity.user;

import android.view.View;

class ResetPasswordClickListener2 implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ResetPasswordClickListener2(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The reset is sent only when validate() accepts the form input.
        if (activity.validate()) {
            activity.resetPassword();
        }
    }
}
