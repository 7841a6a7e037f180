/*
 * Starts the shake animation on the activity's image for each detected shake, but only while
 * canShake is true.
 */
package com.telnorix.youxing.activity.search;

import com.telnorix.youxing.tools.ShakeManager;

class ShakeListener implements ShakeManager.OnShakeListener {

	final ShakeActivity activity;

	ShakeListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShake() {
		if (activity.canShake) {
			activity.ivShake.startAnimation(activity.shakeAnim);
		}
	}

}
