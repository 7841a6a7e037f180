/*
 * Handles the user-info reply for the profile-edit screen. A non-zero status with a non-null
 * UserInfoBean is stored in the shared Constants.userinfo and on the activity, and then setData
 * redraws the form.
 */
package com.telnorix.youxing.activity;

import android.content.Context;

import com.telnorix.model.UserInfoBean;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.constants.Constants;

class UserInfoCallback extends DensityTask {
	final d_editinfo_activity activity;

	UserInfoCallback(d_editinfo_activity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	@Override
	protected void onResult(Object object, int status) {
		if (status != 0) { // 判断是否请求成功
			UserInfoBean userinfo = (UserInfoBean) object;
			if (userinfo != null) {
				Constants.userinfo = userinfo;
				// Assigned before setData, so setData can read the fresh bean from the activity.
				activity.userInfoBean =userinfo;
				activity.setData();
			}
		}
	}
}
