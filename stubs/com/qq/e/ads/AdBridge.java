// Stand-in for the GDT (Tencent) ad SDK: the bridge between an ad page and the SDK; it only keeps the
// message handlers it is given.
package com.qq.e.ads;

import java.util.Map;

public class AdBridge {
	private Map handlers;

	public void setHandlers(Map handlers) {
		this.handlers = handlers;
	}
}
