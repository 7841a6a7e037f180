/*
 * Handles a reloaded user profile for the game main screen. It replaces the shared
 * Constants.userinfo. It then loads the guess-price data for MyApplication.USER_ID when a mobile
 * number is present, or shows the activity's dialog when it is empty.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.text.TextUtils;

import com.telnorix.model.UserInfoBean;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.DebugUtil;

class UserInfoReloadCallback extends DensityTask {

	final b_channel_gamemain_activity activity;

	UserInfoReloadCallback(b_channel_gamemain_activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onResult(Object obj, int type) {
		// Type 0 returns before the cast and changes nothing.
		if (type == 0) {
			return;
		}
		UserInfoBean bean = (UserInfoBean) obj;
		if (bean != null) {
			Constants.userinfo = bean;
			DebugUtil.DebugLogError("reloadUserInfo mobile===>" + bean.mobile);
			// TextUtils.isEmpty treats both null and an empty mobile as missing.
			if (!TextUtils.isEmpty(bean.mobile)) {
				activity.loadGuessPriceAllData(MyApplication.USER_ID);
			} else {
				activity.showDialog();
			}
		} else {
			activity.showToast("亲，当前网络不给力哟...");
		}
	}

}
