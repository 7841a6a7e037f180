/*
 * Validates the bind form on the third-party account screen and calls handleBind only when all
 * checks pass.
 */
package com.telnorix.youxing.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

class OtherAccountBindClickListener implements OnClickListener {
	final OtherAccountBindActivity activity;

	OtherAccountBindClickListener(OtherAccountBindActivity otherAccountBindActivity) {
		activity = otherAccountBindActivity;
	}

	@Override
	public void onClick(View v) {
		// The trimmed values are stored on the activity first, so handleBind and the bind response
		// handler read them.
		activity.loginName = activity.etLoginName.getText().toString().trim();
		activity.password = activity.etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(activity.loginName)) {
			ToastUtil.show(activity.mContext, "绑定失败，您输入的邮箱为空!");
		} else if (!Utils.isEmail(activity.loginName) && !Utils.isMobile(activity.loginName)) {
			ToastUtil.show(activity.mContext, "绑定失败，您输入的手机号或邮箱格式不正确！");
		} else if (TextUtils.isEmpty(activity.password)) {
			ToastUtil.show(activity.mContext, "绑定失败，您输入的密码为空!");
		} else {
			activity.handleBind();
		}
	}
}
