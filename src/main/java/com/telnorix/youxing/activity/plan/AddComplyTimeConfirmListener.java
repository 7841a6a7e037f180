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
		// complyTime is assigned only after the check passes, so a rejected pick keeps the old value
		// while the dialog stays open.
		String pickedTime = activity.complyWheelDateMain.getDateTime() + " " + activity.complyWheelTimeMain.getClockTime();
		if (Utils.isDataOk(pickedTime, null)) {
			activity.complyTime = pickedTime;
			activity.complyTimeText.setText(activity.complyTime);
			activity.complyDateTimeDialog.dismiss();
		} else {
			ToastUtil.show(activity.mContext, "设置的时间需大于当前时间...");
		}
	}
}
