/*
 * A job run on the loader's thread pool. It downloads one URL, caches the result as a soft
 * reference, then posts a DrawableDeliverRunnable so the callback runs on the handler thread.
 */
package com.telnorix.youxing.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

//提取图片的线程
final class DrawableLoadTask
    implements Runnable
{

    private String url;
    private AsyncDrawableLoader loader;
    final DrawableCallback callback;

    DrawableLoadTask(AsyncDrawableLoader drawableloader, String s, DrawableCallback drawablecallback)
    {
        loader = drawableloader;
        url = s;
        callback = drawablecallback;
    }
    //提取图片
    public final void run()
    {
        try
        {
    		Drawable drawable = AsyncDrawableLoader.downloadDrawable(url);
    		// The drawable is cached before the post, so a loadDrawable call made from inside the
    		// callback finds it. A null result is cached too and just causes a new download next
    		// time.
    		loader.cache.put(url, new SoftReference(drawable));
    		loader.handler.post(new DrawableDeliverRunnable(this, drawable));
        }
        catch(Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }
}
