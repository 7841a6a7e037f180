/*
 * Avatar tap handler: with no logged-in user it opens the login screen, otherwise it opens the
 * profile editor with the fragment's current user info.
 */
package com.telnorix.youxing.activity.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.activity.user.EditInfoActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

class PersonalAvatarClickListener implements OnClickListener {


	final MainPersonalFragment fragment;

	PersonalAvatarClickListener(MainPersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 0 is the logged-out value, the same one PersonalLogoutConfirmListener writes on logout.
		if (MyApplication.USER_ID == 0) {
			LoginActivity.launch(fragment.context);
		} else {
			EditInfoActivity.launch(fragment.getActivity(), fragment.userInfo);
		}
	}
	
}
