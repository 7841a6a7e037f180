/*
 * Tencent login callback for the group-dinner screen. On success it shares the bundle captured at
 * construction through shareToQQ; on cancel or error it only shows a toast.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;

import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareLoginListener implements IUiListener
{
	final a_chihuo_groupdinner_activity activity;

	private final Bundle shareBundle;

	ShareLoginListener(
			a_chihuo_groupdinner_activity ResAdapter,
			Bundle paramBundle) {
		this.activity = ResAdapter;

		this.shareBundle = paramBundle;

	}

	@Override
	public void onCancel() {
		ToastUtil.show(this.activity.mContext, "取消了腾讯登录授权！");
	}

	@Override
	public void onComplete(Object arg0) {
		// The bundle is held from construction until this point, so the share starts only after
		// authorization completes. The argument arg0 is not read.
		this.activity.shareToQQ(this.shareBundle);
	}

	@Override
	public void onError(UiError paramUiError) {
		Log.e(paramUiError.c);
		ToastUtil.show(this.activity.mContext, "腾讯登录出错！");
	}
}
