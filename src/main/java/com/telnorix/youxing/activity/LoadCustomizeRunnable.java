package com.telnorix.youxing.activity;

/**
 * Posted to the screen's views, so it runs once they are laid out: starts SaveSettingsThread to load the
 * user's saved settings, without a progress dialog.
 */
class LoadCustomizeRunnable implements Runnable {

	final d_selfsetting_activity activity;

	LoadCustomizeRunnable(d_selfsetting_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.THREADTYPE = activity.LOADCUSTOMIZETHREAD;
		new SaveSettingsThread(activity).start();
	}
}
