/*
 * Loads drawables from URLs on a pool of five worker threads and caches them by URL as soft
 * references. loadDrawable returns a cached drawable straight away; otherwise it queues a
 * DrawableLoadTask and returns null. The task later fills the cache and posts the result through
 * handler to the caller's callback.
 */
package com.telnorix.youxing.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//异步提取图片
public final class AsyncDrawableLoader {
	//用于存储图片软引用
	public Map cache = new HashMap();
	private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the loader, and callbacks run on that thread.
     */
    final Handler handler = new Handler();

    //提取图片
    protected static Drawable downloadDrawable(String url) {
        // Both timeouts are 30 seconds; any failure is rethrown unchecked, so the calling task
        // ends without reaching its callback.
        try {
            URLConnection urlconnection = (new URL(url)).openConnection();
            urlconnection.setReadTimeout(30000);
            urlconnection.setConnectTimeout(30000);
            InputStream in = urlconnection.getInputStream();
            try {
                return Drawable.createFromStream(in, "image.png");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //利用软引用载入图片
    public final Drawable loadDrawable(String url, DrawableCallback drawablecallback) {
        if(cache.containsKey(url)) {
            SoftReference softreference = (SoftReference)cache.get(url);
            // If the soft reference has been cleared, the code falls through to a new download,
            // whose result overwrites this entry.
            if(softreference.get() != null)
                return (Drawable)softreference.get();
        } else {
            cache.remove(url);
        }
        executor.submit(new DrawableLoadTask(this, url, drawablecallback));
        return null;
    }
}
