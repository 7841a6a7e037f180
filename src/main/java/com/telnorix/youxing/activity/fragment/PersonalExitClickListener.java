/*
 * Click listener for the personal page: when USER_ID is 0 it opens LoginActivity, and otherwise it
 * asks the fragment to show its exit tips. It uses the in-memory USER_ID without reloading it from
 * preferences.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.LoginActivity;

class PersonalExitClickListener
    implements android.view.View.OnClickListener
{

    final MainPersonalFragment fragment;

    PersonalExitClickListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        if(MyApplication.USER_ID == 0)
            LoginActivity.launch(fragment.context);
        else
            fragment.showExitTips();
    }
}
