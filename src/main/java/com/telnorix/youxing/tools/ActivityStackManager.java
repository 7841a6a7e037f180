package com.telnorix.youxing.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开着的界面栈
 */
public class ActivityStackManager {

	private static final ActivityStackManager INSTANCE = new ActivityStackManager();

	private final Stack<Activity> activities = new Stack<Activity>();

	public static ActivityStackManager getInstance() {
		return INSTANCE;
	}

	public synchronized void addActivity(Activity activity) {
		activities.push(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 关闭全部界面
	 */
	public synchronized void clear() {
		while (!activities.isEmpty()) {
			Activity activity = activities.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
