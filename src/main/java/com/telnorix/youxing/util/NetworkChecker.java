/*
 * Runs network checks on one static single-thread scheduler that every NetworkChecker shares.
 * startJudge wraps the callback and context in a NetworkJudgeRunnable, records it in the static
 * task list and schedules it with no delay. isNetworkAvailable is a separate synchronous check
 * that returns false for a null context or when there is no active network.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NetworkChecker {
	private static ScheduledExecutorService executor = Executors
			.newScheduledThreadPool(1);
	/**
	 * Holds every runnable that startJudge starts until clearTasks empties it; clearing does not
	 * cancel work already handed to the scheduler.
	 */
	private static final ArrayList tasks = new ArrayList();

	public static void clearTasks() {
		if (tasks != null) {
			for (Object task : tasks) {
			}
		}
		tasks.clear();
	}

	public final void startJudge(NetworkCallback callback, Context paramContext) {
		L.v("AdsMOGO SDK", "start NetworkJudge");
		NetworkJudgeRunnable localNetworkJudgeRunnable = new NetworkJudgeRunnable(this, callback,
				paramContext);
		tasks.add(localNetworkJudgeRunnable);
		executor.schedule(localNetworkJudgeRunnable, 0L, TimeUnit.SECONDS);
	}

	public static boolean isNetworkAvailable(Context context) {
		if (null != context) {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (null != info) {
				return info.isAvailable();
			}
		}
		return false;
	}
}
