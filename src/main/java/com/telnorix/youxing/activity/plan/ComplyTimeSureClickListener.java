/*
 * Handles the confirm button of the completion-time dialog. It joins the date wheel and the clock
 * wheel into one string and passes it to Utils.isDataOk. If that accepts it, the string is stored,
 * shown and the dialog closes; if not, a toast asks for a time later than now and the dialog stays
 * open.
 */
package com.telnorix.youxing.activity.plan;

import android.view.View;
import android.view.View.OnClickListener;

import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

class ComplyTimeSureClickListener implements OnClickListener {
	
	final PlanUpdateActivity activity;
	
	ComplyTimeSureClickListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The date and the clock are joined by one space, and updatePlan later parses complyTime
		// with yyyy-MM-dd HH:mm, so the result has to fit that pattern.
		String time = new StringBuilder()
		.append(activity.complyWheelDateMain.getDateTime()).append(" ")
		.append(activity.complyWheelTimeMain.getClockTime()).toString();
		
		if (Utils.isDataOk(time, null)) {
			activity.complyTime = time;
			activity.complyTimeText.setText(activity.complyTime);
			activity.complyDateTimeDialog.dismiss();
		} else {
			ToastUtil.show(activity.mContext, "设置的时间需大于当前时间...");
		}
	}

}
