package com.telnorix.youxing.activity.plan;

import android.view.View;

import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

/**
 * 确认修改计划提醒时间
 * 
 */
class RemindTimeConfirmListener implements android.view.View.OnClickListener{
	final PlanUpdateActivity activity;
	
	RemindTimeConfirmListener(final PlanUpdateActivity updateActivity){
		activity = updateActivity;
	}
	
	@Override
	public void onClick(View v) {
		// remindTime is assigned only after both checks pass, so a rejected pick keeps the old
		// value while the dialog stays open.
		String pickedTime = activity.remindWheelDateMain.getDateTime() + " " + activity.remindWheelTimeMain.getClockTime();
		if (!Utils.isDataOk(activity.complyTime, pickedTime)) {
			ToastUtil.show(activity.mContext, "设置的时间需小于计划的时间...");
		} else {
			// Only a value that passes both checks is shown and closes the dialog.
			if (Utils.isDataOk(pickedTime, null)) {
				activity.remindTime = pickedTime;
				activity.remindTimeText.setText(activity.remindTime);
				activity.remindDateTimeDialog.dismiss();
			} else {
				ToastUtil.show(activity.mContext, "设置的时间需大于当前时间...");
			}
		}
	}	
}
