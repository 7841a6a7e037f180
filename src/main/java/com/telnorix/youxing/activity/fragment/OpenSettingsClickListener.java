/*
 * Click listener that hands the fragment's stored context and the fixed code 505 to
 * JumpActivity.jumpActivity, with no check of USER_ID first.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class OpenSettingsClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    OpenSettingsClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        JumpActivity.jumpActivity(fragment.context, 505);
    }
}
