// Stand-in for the Baidu map SDK's engine (com.baidu.mapapi.BMapManager): init accepts any key and
// reports nothing to the listener; the map it serves draws nothing.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public void destroy() {
	}
}
