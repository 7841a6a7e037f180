/*
 * Logs the 在线调查 entry event. A signed-out user is then sent to login, and a signed-in user goes to
 * JumpActivity with code 503.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

class OnlineSurveyClickListener implements View.OnClickListener {
    final MainHomeFragment homeFragment;

    OnlineSurveyClickListener(MainHomeFragment h) {
        this.homeFragment = h;
    }

    @Override
    public void onClick(View v) {
        this.homeFragment.entriesEvent("在线调查");

        // USER_ID 0 means signed out; because the event is logged first, taps are counted whether
        // or not the user is signed in.
        if (MyApplication.USER_ID == 0) {
            LoginActivity.launch(this.homeFragment.context);
        } else {
            JumpActivity.jumpActivity(homeFragment.context, 503);
        }
    }
}
