/*
 * ImageView that loads its picture from a URL. setImageUrl shows a solid color placeholder and
 * uses a bitmap from a static soft-reference cache while one is still alive; otherwise it starts a
 * WebImageLoaderThread. The cache and the default listener are shared by all instances. A
 * downloaded result comes back through WebImageCachePoster, which fills the cache and calls the
 * load listener.
 */
package com.telnorix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

public class WebImageView extends ImageView {
	/**
	 * Keys are URL strings and values are SoftReference wrappers, so the garbage collector may
	 * clear cached bitmaps when memory runs low.
	 */
	final static ConcurrentHashMap bitmapCache = new ConcurrentHashMap();
	final static WebImageLoadListener defaultListener = new WebImageBitmapSetter();
	/**
	 * The URL this view currently wants; WebImageBitmapSetter compares results against it to drop
	 * stale ones.
	 */
	String imageUrl;
	WebImageLoadListener listener = null;
	static boolean cacheEnabled = true;

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public WebImageView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setLoadListener(WebImageLoadListener listener) {
		this.listener = listener;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
		setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		final Drawable loadingDrawable = new ColorDrawable(
				Color.parseColor("#474747"));
		setImageDrawable(loadingDrawable);
		if (this.imageUrl != null) {
			// 检查本地缓存
			do {
				if (!cacheEnabled || !bitmapCache.containsKey(imageUrl)
						|| "".equals(imageUrl)) {
					break;
				}
				final SoftReference bitmapRef = (SoftReference) bitmapCache
						.get(imageUrl);
				if ((bitmapRef != null) && (bitmapRef.get() != null)) {
					setScaleType(ImageView.ScaleType.CENTER_CROP);
					setImageBitmap((Bitmap) bitmapRef.get());
					return;
				}
				// The reference was cleared, so the dead entry is removed and the image is
				// downloaded again.
				bitmapCache.remove(imageUrl);
			} while (false);

			// 本地没有缓存
			try {
				final URL imageURL = new URL(this.imageUrl);
				// Each uncached call starts a new thread, even when an earlier download for the
				// same URL is still running.
				new WebImageLoaderThread(this, imageURL).start();
			} catch (MalformedURLException e) {

			}
		}
	}
}
