/*
 * Main-thread handler for the plan detail screen: 0 shows loaded data, 1 hides the layout on a
 * read error, 2 and 4 confirm an edit or delete and close the screen, 3 and 5 report those
 * failures.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlanDetailHandler extends Handler {

	final d_plan_detail_activity activity;

	PlanDetailHandler(d_plan_detail_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is stopped before the switch, so it is dismissed for every code,
		// unknown ones included.
		activity.stopProgressDialog();
		switch (msg.what) {
		case 0:
			activity.setData();
			activity.planDetailLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			// 读取错误
			activity.planDetailLayout.setVisibility(View.INVISIBLE);
			activity.showToast("读取数据失败");
			break;
		case 2:
			activity.showToast("修改成功");

			activity.finish();
			break;
		case 3:
			activity.showToast("修改失败");
			break;
		case 4:
			activity.showToast("删除成功");
			activity.finish();
			break;
		case 5:
			activity.showToast("删除失败");
			break;
		default:
			break;
		}
	}

}
