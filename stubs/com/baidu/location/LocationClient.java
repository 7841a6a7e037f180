// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): a location
// device whose fix comes from the setting stub.location ("latitude,longitude,address", the address
// as the SDK gives it for address type "all"); without it there is no fix. A test can give another one through setTestLocation(BDLocation); start() and
// requestLocation() of a started client post the fix to its registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static volatile BDLocation testLocation = setting(System.getProperty("stub.location"));

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;
	/** The posted fix not yet run, or null; a looper cleared before it ran drops it. */
	private Runnable pending;

	public LocationClient(Context context) {
	}

	/** The fix a "latitude,longitude,address" setting names; null for none. */
	private static BDLocation setting(String value) {
		if (value == null || !value.contains(",")) {
			return null;
		}
		BDLocation location = new BDLocation();
		location.setLatitude(Double.parseDouble(value.split(",")[0].trim()));
		location.setLongitude(Double.parseDouble(value.split(",")[1].trim()));
		location.setAddrStr(value.split(",", 3).length > 2 ? value.split(",", 3)[2].trim() : null);
		return location;
	}

	/**
	 * Test hook: the fix every client delivers from now on; null means no fix.
	 */
	public static void setTestLocation(BDLocation location) {
		testLocation = location;
	}

	public static BDLocation getTestLocation() {
		return testLocation;
	}

	public synchronized void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Starts the client; a test fix, if there is one, is posted. */
	public synchronized void start() {
		started = true;
		deliver();
	}

	public synchronized void stop() {
		started = false;
	}

	public synchronized boolean isStarted() {
		return started;
	}

	/**
	 * Asks for a fix. Answers 0 when a fix will be posted, 1 when the client is not started and 6
	 * when there is no fix to give.
	 */
	public synchronized int requestLocation() {
		if (!started) {
			return 1;
		}
		return deliver() ? 0 : 6;
	}

	/**
	 * Posts the test fix, if there is one, to the listeners registered when it runs. One fix is
	 * pending at a time: asking again before it has run posts no second one.
	 */
	private boolean deliver() {
		final BDLocation location = testLocation;
		if (location == null) {
			return false;
		}
		if (pending != null && handler.hasCallbacks(pending)) {
			return true;
		}
		pending = new Runnable() {
			@Override
			public void run() {
				List<BDLocationListener> targets;
				synchronized (LocationClient.this) {
					pending = null;
					if (!started) {
						return;
					}
					targets = new ArrayList<BDLocationListener>(listeners);
				}
				for (BDLocationListener listener : targets) {
					listener.onReceiveLocation(location);
				}
			}
		};
		handler.post(pending);
		return true;
	}
}
