/*
 * Click listener that passes the fragment's stored context and the fixed code 506 to
 * JumpActivity.jumpActivity, whether or not a user is logged in.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class OpenHelpClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    OpenHelpClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        JumpActivity.jumpActivity(fragment.context, 506);
    }
}
