/*
 * Click listener whose only work is calling showShareDialog on MainLeftMenuFragment.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

class ShareDialogClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    ShareDialogClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.showShareDialog();
    }
}
