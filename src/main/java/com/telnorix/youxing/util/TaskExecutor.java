/*
 * Wraps one single-thread scheduled executor per instance and turns submission failures into a
 * return value. execute and schedule return false once the runnable is handed off, and true when
 * the executor is shut down or rejects it. shutdown lets queued work finish, while shutdownNow
 * also tries to interrupt running work and drops queued tasks. After either call, every submission
 * returns true.
 */
package com.telnorix.youxing.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
	private ScheduledExecutorService executor = null;

	public TaskExecutor() {
		this.executor = Executors.newScheduledThreadPool(1);
	}

	public final void shutdown() {
		try {
			if (this.executor != null)
				this.executor.shutdown();
		} catch (Exception localException) {
			L.e("AdsMOGO SDK", "YouxingScheduledExecutorService err:"
					+ localException);
		}
	}

	public final boolean execute(Runnable paramRunnable) {
		try {
			if ((this.executor != null) && (!this.executor.isShutdown())) {
				this.executor.execute(paramRunnable);
				// false means the runnable was accepted.
				return false;
			}
		} catch (Exception localException) {
			L.e("AdsMOGO SDK", "YouxingScheduledExecutorService err:"
					+ localException);
		}
		L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
		// Reached when the executor is shut down or the submission threw.
		return true;
	}

	public final boolean schedule(Runnable paramRunnable, long paramLong,
			TimeUnit paramTimeUnit) {
		try {
			if ((this.executor != null) && (!this.executor.isShutdown())) {
				this.executor.schedule(paramRunnable, paramLong, paramTimeUnit);
				return false;
			}
		} catch (Exception localException) {
			L.e("AdsMOGO SDK", "YouxingScheduledExecutorService err:"
					+ localException);
		}
		L.e("AdsMOGO SDK", "scheduler is null or isShutdown");
		return true;
	}

	public final void shutdownNow() {
		try {
			if (this.executor != null)
				this.executor.shutdownNow();
		} catch (Exception localException) {
			L.e("AdsMOGO SDK", "YouxingScheduledExecutorService err:"
					+ localException);
		}
	}
}
