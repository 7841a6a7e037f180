// Stand-in for the Volley fork's request-queue holder (com.android.volley.cache.f), as
// tools/CommonHttpRequest calls it: one started RequestQueue of the real Volley library per
// application, to which a(Request) adds.
package com.android.volley.cache;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class f {

	private static f instance;

	private final Context context;
	private final RequestQueue queue;

	private f(Context context) {
		this.context = context;
		queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
				new BasicNetwork(new HurlStack()));
		queue.start();
	}

	/**
	 * The holder of the application that context belongs to. A new application (a new process, or
	 * a new test) gets a new queue; the old one is stopped.
	 */
	public static synchronized f a(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext()
				: context;
		if (instance == null || instance.context != app) {
			if (instance != null) {
				instance.queue.stop();
			}
			instance = new f(app);
		}
		return instance;
	}

	/** Adds the request to the queue. */
	public <T> Request<T> a(Request<T> request) {
		return queue.add(request);
	}
}
