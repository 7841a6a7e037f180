package com.telnorix.youxing.activity.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 计划提醒广播接收器，收到时提示并弹出提醒确认界面
 */
public class PlanAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "计划快要开始了！", Toast.LENGTH_SHORT).show();
		Intent intent2 = new Intent(context, PlanAlertActivity.class);
		// A missing planId is forwarded as 0.
		intent2.putExtra("planId", intent.getIntExtra("planId", 0));
		// Starting an activity from a receiver context needs NEW_TASK.
		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent2);
	}
}
