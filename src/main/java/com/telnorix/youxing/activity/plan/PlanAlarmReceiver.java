package com.telnorix.youxing.activity.plan;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 计划提醒广播接收器，收到时提示并弹出提醒确认界面
 */
public class PlanAlarmReceiver extends BroadcastReceiver {

	/**
	 * The alarm of one plan: the plan id is its request code, so each plan has an alarm of its own,
	 * and it carries the plan's id, title and start time (seconds) for the reminder.
	 */
	static PendingIntent alarm(Context context, int planId, String title, long complyTime) {
		Intent intent = new Intent(context, PlanAlarmReceiver.class);
		intent.putExtra("planId", planId);
		intent.putExtra("title", title);
		intent.putExtra("complyTime", complyTime);
		return PendingIntent.getBroadcast(context, planId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "计划快要开始了！", Toast.LENGTH_SHORT).show();
		Intent intent2 = new Intent(context, PlanAlertActivity.class);
		// A missing planId is forwarded as 0.
		intent2.putExtra("planId", intent.getIntExtra("planId", 0));
		intent2.putExtra("title", intent.getStringExtra("title"));
		intent2.putExtra("complyTime", intent.getLongExtra("complyTime", 0L));
		// Starting an activity from a receiver context needs NEW_TASK.
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent2);
	}
}
