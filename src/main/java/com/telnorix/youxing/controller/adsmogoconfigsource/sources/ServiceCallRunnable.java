/*
 * Runnable that, when the scheduler runs it, hands the refresh on to the next source after the
 * given ROM source, and does nothing if there is none.
 */
package com.telnorix.youxing.controller.adsmogoconfigsource.sources;

import com.telnorix.youxing.util.L;

final class ServiceCallRunnable implements Runnable {

	private YouxingConfigRomSourceFast source;
	
	public ServiceCallRunnable(YouxingConfigRomSourceFast owner, String timestamp,
			YouxingConfigRomSourceFast source) {
		this.source = source;
	}
	
    @Override
    public void run() {
    	L.i("AdsMOGO SDK", "Runnable call service");

    	if (source.nextSource != null) {
    		source.nextSource.refreshConfig();
		}
    }

}
