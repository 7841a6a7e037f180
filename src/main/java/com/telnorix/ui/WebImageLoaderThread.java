/*
 * Background thread that fetches one URL, decodes the stream into a bitmap and posts the result to
 * the view's thread through WebImageCachePoster.
 */
package com.telnorix.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class WebImageLoaderThread extends Thread {

	final WebImageView imageView;

	private final URL url;

	WebImageLoaderThread(WebImageView imageView, URL url) {
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			final InputStream stream = (InputStream) url.getContent();
			final Bitmap bitmap;
			try {
				bitmap = BitmapFactory
						.decodeStream(stream);
			} finally {
				// The stream is closed even when decoding throws.
				stream.close();
			}
			// A null handler means the view is not attached to a window, so the result is dropped
			// rather than posted.
			if (imageView.getHandler() != null) {
				imageView.post(new WebImageCachePoster(this, url, bitmap));
			}
		} catch (IOException e) {

		}
	}
}
