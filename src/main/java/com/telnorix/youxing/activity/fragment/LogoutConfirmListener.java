/*
 * Logout confirmation: clears the stored user id, key and icon-path preferences and resets the
 * fragment's image through setImageNo. It then zeroes the in-memory USER_ID and drops
 * Constants.userinfo, matching the USER_ID == 0 checks that other listeners use to send the user
 * to login.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.DialogInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;

class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainLeftMenuFragment fragment;

    LogoutConfirmListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        SharePreferenceManager.updata(fragment.context, "USERID", 0);
        SharePreferenceManager.updata(fragment.context, "USERKEYPWD", null);
        SharePreferenceManager.updata(fragment.context, "USERICONPATHURL", null);
        fragment.setImageNo();
        MyApplication.USER_ID = 0;
        Constants.userinfo = null;
    }
}
