/*
 * Logout confirmation: clears the stored user id, password key and icon path, resets the in-memory
 * user state, redraws the user section and tells any icon listener about the logout.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;

class PersonalLogoutConfirmListener implements OnClickListener {

	final MainPersonalFragment fragment;

	PersonalLogoutConfirmListener(MainPersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 清除密码  
		SharePreferenceManager.updata(fragment.context, "USERID", 0);
		// The stored id goes back to 0, which the avatar tap treats as logged out.
		SharePreferenceManager.updata(fragment.context, "USERKEYPWD", null);
		SharePreferenceManager.updata(fragment.context, "USERICONPATHURL", null);
		fragment.userInfo = null;
		MyApplication.USER_ID = 0;
		Constants.userinfo = null;
		// The fields are cleared before initUserInfo runs, so it sees the logged-out values.
		fragment.initUserInfo();
		if (fragment.onUserIconChangeListener != null) {
			fragment.onUserIconChangeListener.onLogout();
		}
	}
	
}
