/*
 * Click listener that calls JumpActivity.jumpActivity with the fragment's stored context and the
 * fixed code 508, with no login check.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.activity.JumpActivity;

class OpenAboutClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    OpenAboutClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        JumpActivity.jumpActivity(fragment.context, 508);
    }
}
