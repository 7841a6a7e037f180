/*
 * Click listener that opens LoginActivity when USER_ID is 0, and otherwise calls JumpActivity with
 * code 503. It uses getActivity() rather than a stored context, so the fragment must be attached
 * when clicked.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

class UserCenterClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    UserCenterClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        if(MyApplication.USER_ID == 0)
            LoginActivity.launch(fragment.getActivity());
        else
            JumpActivity.jumpActivity(fragment.getActivity(), 503);
    }
}
