/*
 * Finishes a successful save. It shows a toast, sets the plan's reminder alarm again from the
 * updated planDetail, returns that JSON to the detail screen with RESULT_OK and closes the update
 * screen. On failure it only shows a toast, and the screen stays open for another try.
 */
package com.telnorix.youxing.activity.plan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import java.util.Calendar;

import org.json.JSONObject;

class PlanUpdateResultListener implements OnRequestResultObjectListener {

	final PlanUpdateActivity activity;
	
	PlanUpdateResultListener(PlanUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFailure(String error) {
		ToastUtil.show(activity.mContext, "修改添加失败...");
	}

	@Override
	public void requestSuccess(JSONObject data) {
		ToastUtil.show(activity.mContext, "修改添加成功...");
		
		AlarmManager alarmManager = (AlarmManager) activity
				.getSystemService(Context.ALARM_SERVICE);
		// Stored times are in seconds, hence the multiplication by 1000 for Calendar. The alarm is
		// this plan's own (its id is the request code), so a cancel or set replaces only its alarm,
		// which carries the plan as it now stands.
		PendingIntent pendingIntent = PlanAlarmReceiver.alarm(activity.mContext,
				activity.planDetail.optInt("id"), activity.planDetail.optString("title"),
				activity.planDetail.optLong("comply_time"));
		// If the plan had a reminder on entry, its existing alarm is cancelled, even when no new
		// reminder is set.
		if (activity.oldRemindTime > 0L) {
			Calendar oldCanlendar = Calendar.getInstance();
			oldCanlendar.setTimeInMillis(activity.oldRemindTime * 1000L);
			
			alarmManager.cancel(pendingIntent);
		}
		
		// The reminder string is parsed back to seconds and multiplied by 1000 for AlarmManager.
		// For example, a parsed value of 1,000,000 seconds becomes 1,000,000,000 milliseconds.
		if (!TextUtils.isEmpty(activity.remindTime)) {
			Calendar calendar = Calendar.getInstance();
			long check = Utils.formatTimeToLong(activity.remindTime, "yyyy-MM-dd HH:mm");
			calendar.setTimeInMillis(check * 1000L);
			
			alarmManager.cancel(pendingIntent);
			// With repeat on, the alarm first fires at the reminder time and then again every half
			// hour until cancelled. Otherwise it fires once.
			if (activity.dittoEnable) { // 重复闹钟
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
						AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
			} else { // 单次闹钟
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			}
		}
		
		// The detail screen's onActivityResult reads planDetail from this intent and redraws its
		// fields from it.
		Intent intent = new Intent(activity.mContext, PlanDetailActivity.class);
		intent.putExtra("planDetail", activity.planDetail.toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
}
