/*
 * Click listener that, on each click, builds a new SystemProvider on the fragment's activity and
 * runs its version check with the argument true.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.provider.SystemProvider;

class CheckVersionClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    CheckVersionClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        (new SystemProvider(fragment.getActivity())).checkVersion(true);
    }
}
