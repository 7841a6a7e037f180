/*
 * Main-thread handler for personal settings: 0 fills the form, 1 reports a load failure and
 * closes, 2 confirms the save and closes, 3 reports a failed submit and stays open, 4 hands
 * msg.obj to showCustomize.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

import com.telnorix.youxing.data.UserGetCustomize_data;

class SelfSettingHandler extends Handler {

	final d_selfsetting_activity activity;

	SelfSettingHandler(d_selfsetting_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			activity.setData();
			break;
		case 1:
			activity.showToast("数据加载失败...");
			activity.finish();
			break;
		case 2:
			activity.showToast("设置成功...");
			activity.finish();
			break;
		case 3:
			activity.showToast("数据提交失败...");
			break;
		case 4:
			// A null obj for code 4 is ignored.
			if (msg.obj != null) {
				activity.showCustomize((UserGetCustomize_data) msg.obj);
			}
			break;
		default:
			break;
		}
	}

}
