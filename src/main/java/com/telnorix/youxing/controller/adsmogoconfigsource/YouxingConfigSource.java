package com.telnorix.youxing.controller.adsmogoconfigsource;

import com.telnorix.youxing.itl.YouxingConfigInterface;

/**
 * One link of the config source chain (memory, stored, server, offline file). A source that finds
 * nothing hands on to nextSource.
 */
public abstract class YouxingConfigSource {

	protected YouxingConfigInterface configInterface;

	public YouxingConfigSource nextSource;

	public YouxingConfigSource(YouxingConfigInterface configInterface) {
		this.configInterface = configInterface;
	}

	/**
	 * Adds what this source finds to the config center's list, or asks the next source.
	 */
	public abstract void refreshConfig();
}
