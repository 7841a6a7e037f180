/*
 * Background job that loads one bitmap through AsyncImageLoader.loadImageFromUrl. It caches the
 * bitmap in the loader's imageCache as a soft reference and reports the result to the given
 * handler.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

//加载图片线程
class ImageLoadRunnable implements Runnable
{
	private final Context context;
	private final String url;
	private final boolean cacheable;
	private final Handler handler;
	final AsyncImageLoader loader;

	ImageLoadRunnable(AsyncImageLoader imagloader, Context context1,
			String s, boolean flag, Handler handler1)
	{
		super();
		loader = imagloader;
		context = context1;
		url = s;
		cacheable = flag;
		handler = handler1;
	}


	public void run()
	{
		//从网络（或者从缓存中）加载并获得图片
		Bitmap bitmap = AsyncImageLoader.loadImageFromUrl(context, url,
				cacheable);
		// Only a non-null bitmap is cached, so a failed load leaves no entry behind.
		if (bitmap != null)
		{
			//将用完的图片加入图片Map中
			loader.imageCache.put(url, new SoftReference(bitmap));
		}

		// The message is sent even when bitmap is null (what 0, obj bitmap), so the handler always
		// gets a reply.
		Message message = handler.obtainMessage(0, bitmap);
		handler.sendMessage(message);
	}
}
