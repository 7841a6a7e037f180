/*
 * Click listener that forwards each click to JumpActivity.jumpActivity with the fragment's stored
 * context and the fixed code 501, without any login check.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class OpenPageClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    OpenPageClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        JumpActivity.jumpActivity(fragment.context, 501);
    }
}
