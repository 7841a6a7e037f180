/*
 * Turns the message codes sent by AddPlanThread into UI actions on d_addplan_activity, and always
 * dismisses the progress dialog first. Codes 0 and 1 report plan creation; 2 and 3 report style
 * loading. Codes 0 and 3 close the screen.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;

import com.telnorix.adapter.ImageGridAdapter;
import com.telnorix.youxing.constants.Constants;

class AddPlanHandler extends Handler {
	final d_addplan_activity activity;

	AddPlanHandler(d_addplan_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			activity.showToast("计划添加成功...");
			activity.finish();
			break;
		case 1:
			activity.showToast("计划添加失败...");
			break;
		case 2:
			// childs was filled by getChildsData on the worker thread before code 2 was sent, so
			// the grid adapter is built only after the data exists.
			activity.gridViewAdapter = new ImageGridAdapter(activity,	activity.childs, Constants.THEME_RGBS,activity.addplanGrideView);
			activity.addplanGrideView.setAdapter(activity.gridViewAdapter);// 向界面设置适配器

			break;
		case 3:
			activity.showToast("加载数据失败...");
			activity.finish();
			break;
		}
	}
}
