/*
 * Click listener that sends a logged-out user (USER_ID 0) to LoginActivity. Otherwise it requests
 * a type-1 picture at a square size of userIconSize by userIconSize.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

class UserIconPickClickListener
    implements android.view.View.OnClickListener
{

    final MainPersonalFragment fragment;

    UserIconPickClickListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        if(MyApplication.USER_ID == 0)
            LoginActivity.launch(fragment.context);
        else
            fragment.selectPictureFragment.requestPicture(1, fragment.userIconSize, fragment.userIconSize);
    }
}
