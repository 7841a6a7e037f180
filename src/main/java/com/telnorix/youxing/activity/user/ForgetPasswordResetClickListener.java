/*
 * Click handler for the reset step of password recovery: resetPassword runs only when the
 * activity's validate() returns true.
 */
package com.telnorix.youxing.activity.user;

import android.view.View;

class ForgetPasswordResetClickListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordResetClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validate()) {
            activity.resetPassword();
        }
    }
}
