package com.telnorix.youxing.splash;

import android.app.Activity;

import com.telnorix.youxing.audience.AudienceReporter;

/**
 * Side work of the first splash of a process: the audience report.
 */
final class FirstLoadTask implements Runnable {
	private final YouxingSplash splash;

	FirstLoadTask(YouxingSplash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		Activity activity = splash.getActivityReference() == null ? null
				: (Activity) splash.getActivityReference().get();
		if (activity != null && splash.getYouxingConfigCenter() != null) {
			new AudienceReporter(activity, splash.getYouxingConfigCenter().getAppid()).sendAudiance();
		}
	}
}
