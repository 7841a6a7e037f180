/*
 * Click listener that only delegates to MainLeftMenuFragment.showClearDialog, leaving both the
 * dialog and the clearing itself to that fragment.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

class ClearCacheClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    ClearCacheClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.showClearDialog();
    }
}
