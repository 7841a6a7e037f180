/*
 * Handles the reply to saving a new plan. On success, if a reminder time was set, it schedules a
 * wake-up alarm for the returned plan id, repeating when the repeat toggle is on, then returns
 * RESULT_OK with status true and closes the screen. On failure it only shows a toast and the
 * screen stays open.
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

/**
 * 保存计划请求回调
 * 
 */
class SavePlanRequestCallback implements OnRequestResultObjectListener{
	final PlanAddActivity activity;
	
	SavePlanRequestCallback(final PlanAddActivity addActivity){
		activity = addActivity;
	}

	@Override
	public void requestFailure(String err) {
		ToastUtil.show(activity.mContext, "计划添加失败...");
	}

	@Override
	public void requestSuccess(JSONObject result) {
		ToastUtil.show(activity.mContext, "计划添加成功...");
		// Without a reminder time, no alarm is touched.
		if (!TextUtils.isEmpty(activity.remindTime)) {
			int planId = result.optInt("id");
			Calendar calendar = Calendar.getInstance();
			// The parsed value is multiplied by 1000 because the code treats formatTimeToLong as
			// returning seconds, while Calendar takes milliseconds.
			calendar.setTimeInMillis(Utils.formatTimeToLong(activity.remindTime, "yyyy-MM-dd HH:mm") * 1000);
		    PendingIntent sender = PlanAlarmReceiver.alarm(activity.mContext, planId, activity.title,
		    		Utils.formatTimeToLong(activity.complyTime, "yyyy-MM-dd HH:mm"));
		    AlarmManager alarmM = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		    // Cancelling first removes this plan's pending alarm, if it has one.
		    alarmM.cancel(sender);
		    if (activity.dittoEnable) {
		    	// The interval is 30 * 60 * 1000 = 1,800,000 ms, so the alarm repeats every 30
		    	// minutes from the reminder time.
		    	alarmM.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 30 * 60 * 1000, sender);
		    } else {
		    	alarmM.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
		    }
			
		}
		Intent resultIntent = new Intent(activity.mContext, MyPlanListActivity.class);
		resultIntent.putExtra("status", true);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
