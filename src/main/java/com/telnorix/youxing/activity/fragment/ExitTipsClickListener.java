/*
 * Click listener that reloads MyApplication.USER_ID from the stored "USERID" preference, with 0 as
 * the default. It shows the fragment's exit tips only when the reloaded id is non-zero.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.SharePreferenceManager;

class ExitTipsClickListener
    implements android.view.View.OnClickListener
{

    final MainLeftMenuFragment fragment;

    ExitTipsClickListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        MyApplication.USER_ID = (Integer)SharePreferenceManager.query(fragment.context, "USERID", 0);
        if(MyApplication.USER_ID != 0)
            fragment.showExitTips();
    }
}
