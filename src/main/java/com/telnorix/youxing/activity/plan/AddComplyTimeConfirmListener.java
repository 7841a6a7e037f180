package com.telnorix.youxing.activity.plan;

import android.view.View;

import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

/**
 * 确认新建计划时间
 * 
 */
class AddComplyTimeConfirmListener implements android.view.View.OnClickListener{
	final PlanAddActivity activity;
	
	AddComplyTimeConfirmListener(final PlanAddActivity addActivity){
		activity = addActivity;
	}
	
	@Override
	public void onClick(View v) {
		// complyTime is assigned before the check, so a rejected pick still replaces the old value
		// while the dialog stays open.
		activity.complyTime = activity.complyWheelDateMain.getDateTime() + " " + activity.complyWheelTimeMain.getClockTime();
		if (Utils.isDataOk(activity.complyTime, null)) {
			activity.complyTimeText.setText(activity.complyTime);
			activity.complyDateTimeDialog.dismiss();
		} else {
			ToastUtil.show(activity.mContext, "设置的时间需大于当前时间...");
		}
	}
}
