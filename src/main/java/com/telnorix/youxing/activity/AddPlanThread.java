/*
 * Background worker for d_addplan_activity that runs one network call, chosen by THREADTYPE, then
 * posts the outcome to addPlanHandler. Type 0 creates a plan from the activity's restaurant, style
 * and time fields and maps the reply to code 0 or 1. Type 1 loads the style list into the shared
 * Constants.STYLES_BOX and maps it to code 2 or 3.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.PlansCreate_data;
import com.telnorix.youxing.data.StylesAll_data;
import com.telnorix.youxing.util.Utils;

class AddPlanThread extends Thread {
	final d_addplan_activity activity;

	AddPlanThread(d_addplan_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopProgressDialog();
		// Any other THREADTYPE leaves what at the obtained message's default of 0, which the
		// handler treats as a successful plan creation.
		Message msg = activity.addPlanHandler.obtainMessage();
		switch (activity.THREADTYPE) {
		case 0:
			// Both times are parsed with the pattern "yyyy-MM-dd HH:mm", so comply_time and
			// remind_time must be in that form.
			PlansCreate_data bean = PlansCreate_data.getPlansCreateResult(
					MyApplication.USER_ID, activity.restaurant.count,
					activity.addPlanTheme, activity.restaurant.latitude,
					activity.restaurant.longitude,
					activity.restaurant.description, activity.styleChild.id,
					Utils.formatTimeToLong(activity.comply_time,"yyyy-MM-dd HH:mm"), 
					Utils.formatTimeToLong(activity.remind_time, "yyyy-MM-dd HH:mm"),
					30,activity.remindType
					);
			if (bean != null) { // 判断是否请求成功
				// A non-null reply still counts as a failure unless it carries a user_id.
				if (bean.user_id != null) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}
			} else { // 请求失败
				msg.what = 1;
			}
			break;
		case 1:

			Constants.STYLES_BOX = StylesAll_data.getStylesAllResult(1, 10);
			if (Constants.STYLES_BOX != null) {
				if (Constants.STYLES_BOX.results != null) { // 对结果进行解析
					// Runs on this worker thread and must finish before code 2 is sent, because
					// the handler builds the grid from childs.
					activity.getChildsData();
					msg.what = 2;
				} else { // 请求错误
					msg.what = 3;
				}
			} else {
				msg.what = 3;
			}
			break;
		}
		activity.addPlanHandler.sendMessage(msg);
	}
}
