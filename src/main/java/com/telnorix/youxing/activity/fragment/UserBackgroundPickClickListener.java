/*
 * Click listener that sends a logged-out user (USER_ID 0) to LoginActivity. Otherwise it requests
 * a type-2 picture sized to the user layout.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

class UserBackgroundPickClickListener
    implements android.view.View.OnClickListener
{

    final MainPersonalFragment fragment;

    UserBackgroundPickClickListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        if(MyApplication.USER_ID == 0)
        {
            LoginActivity.launch(fragment.context);
        } else
        {
            // Width and height are read at click time, so the requested picture matches the layout
            // as it is currently measured.
            int width = fragment.userLayout.getWidth();
            int height = fragment.userLayout.getHeight();
            fragment.selectPictureFragment.requestPicture(2, width, height);
        }
    }
}
