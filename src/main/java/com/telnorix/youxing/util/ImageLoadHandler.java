/*
 * Handler that hands the bitmap in each message, along with the URL fixed at construction, to an
 * ImageCallback.
 */
package com.telnorix.youxing.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler
{
	private final AsyncImageLoader.ImageCallback callback;
	private final String url;
	final AsyncImageLoader  loader;

	ImageLoadHandler(AsyncImageLoader imagloader,
			AsyncImageLoader.ImageCallback imageCallback, String s)
	{

		super();
		loader = imagloader;
		callback = imageCallback;
		url = s;
	}

	public void handleMessage(Message message)
	{
		// A failed load arrives here as a null bitmap; it is not skipped.
		callback.imageLoaded((Bitmap) message.obj, url);
	}
}
