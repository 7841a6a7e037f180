/*
 * Timer task that turns YouxingUtil.adsEnabled off and cancels its owner's timer; the ROM source
 * schedules it one second after serving a splash config.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource.sources;

import com.telnorix.youxing.util.YouxingUtil;

import java.util.TimerTask;

final class SplashTimeoutTask extends TimerTask {
	private YouxingConfigRomSourceFast owner;
	
	SplashTimeoutTask(YouxingConfigRomSourceFast youxingConfigRomSourceFast) {
		super();
		this.owner = youxingConfigRomSourceFast;
	}

	@Override
	public void run() {
		YouxingUtil.adsEnabled = false;
		owner.timer.cancel();
	}

}
