/*
 * Logs the user out when the dialog button is pressed. It clears the stored user id, password key
 * and avatar URL in preferences, resets the user state held in the activity, MyApplication and
 * Constants, then opens the login screen.
 */
package com.telnorix.youxing.activity.user;

import android.content.DialogInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;

class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
    final EditInfoActivity activity;

    LogoutClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 退出
        SharePreferenceManager.updata(activity.mContext, "USERID", 0);
        SharePreferenceManager.updata(activity.mContext, "USERKEYPWD", null);
        SharePreferenceManager.updata(activity.mContext, "USERICONPATHURL", null);
        activity.userInfo = null;
        // 0 matches the value saved under USERID above, so the in-memory id and the saved id both
        // read as logged out.
        MyApplication.USER_ID = 0;
        Constants.userinfo = null; // 清空用户信息
        // Only the login screen is launched; this activity itself is not finished here.
        LoginActivity.launch(activity.mContext);
    }
}
