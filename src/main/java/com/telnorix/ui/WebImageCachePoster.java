/*
 * Runnable posted to the view's UI thread after a download. It stores the bitmap in the shared
 * cache as a soft reference keyed by the URL string. It then hands the bitmap to the view's own
 * listener or, if none is set, to the default listener.
 */
package com.telnorix.ui;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.net.URL;

class WebImageCachePoster implements Runnable {

	final WebImageLoaderThread loader;

	private final URL url;
	private final Bitmap bitmap;

	WebImageCachePoster(WebImageLoaderThread loader, URL url, Bitmap bitmap) {
		this.loader = loader;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (WebImageView.cacheEnabled) {
			WebImageView.bitmapCache.put(url.toExternalForm(),
					new SoftReference(bitmap));
		}
		if (loader.imageView.listener != null) {
			loader.imageView.listener.onImageLoaded(loader.imageView, bitmap,
					url.toExternalForm());
		} else {
			WebImageView.defaultListener.onImageLoaded(loader.imageView,
					bitmap, url.toExternalForm());
		}
	}
}
