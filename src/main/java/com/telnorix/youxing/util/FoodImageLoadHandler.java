/*
 * Handler that passes a loaded bitmap, with the list position and URL fixed when the handler was
 * built, to a FoodImageCallback.
 */
package com.telnorix.youxing.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class FoodImageLoadHandler extends Handler
{
	private final AsyncImageLoader.FoodImageCallback callback;
	private final int position;
	private final String url;
	final AsyncImageLoader loader;

	FoodImageLoadHandler(AsyncImageLoader imagloader,
			AsyncImageLoader.FoodImageCallback foodImageCallback, int i, String s)
	{
		super();
		loader = imagloader;
		callback = foodImageCallback;
		position = i;
		url = s;
	}

	public void handleMessage(Message message)
	{
		// message.obj can be null when the load failed, so the callback must accept a null bitmap.
		this.callback.imageLoaded(this.position, (Bitmap) message.obj, this.url);
	}
}
