// Stand-in for the Volley fork's image manager (com.android.volley.cache.c): a singleton over the
// real Volley ImageLoader, with an in-memory LruCache of bitmaps and a RequestQueue whose disk
// cache lives in the folder given to a(Context, File).
package com.android.volley.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.File;
import java.util.Map;

public class c {

	private static final c instance = new c();

	private BitmapCache memoryCache;
	private RequestQueue queue;
	private ImageLoader loader;

	private c() {
	}

	/** The manager. */
	public static c a() {
		return instance;
	}

	/**
	 * Sets the manager up: images are fetched by a started RequestQueue whose disk cache is
	 * cacheDir, and kept in memory in an LruCache of an eighth of the heap; answers reach the main
	 * thread without the loader's batching delay. Calling it again replaces the queue (the old one
	 * is stopped) and empties the memory cache.
	 */
	public synchronized void a(Context context, File cacheDir) {
		if (queue != null) {
			queue.stop();
		}
		if (cacheDir == null) {
			cacheDir = new File(context.getCacheDir(), "volley");
		}
		int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
		memoryCache = new BitmapCache(maxBytes);
		queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
		queue.start();
		loader = new ImageLoader(queue, memoryCache);
		// Answers are posted to the main thread at once instead of being batched for 100 ms.
		loader.setBatchedResponseDelay(0);
	}

	/** The shared ImageLoader. */
	public synchronized ImageLoader b() {
		if (loader == null) {
			throw new IllegalStateException("c.a(Context, File) has not been called");
		}
		return loader;
	}

	/**
	 * The bitmap that is cached in memory for url, or null. The entry that get(url, listener)
	 * makes is looked up first, then any entry of url at another size or scale type.
	 */
	public Bitmap a(String url) {
		BitmapCache cache = memoryCache;
		if (cache == null || TextUtils.isEmpty(url)) {
			return null;
		}
		Bitmap bitmap = cache.get(cacheKey(url));
		if (bitmap != null) {
			return bitmap;
		}
		for (Map.Entry<String, Bitmap> entry : cache.snapshot().entrySet()) {
			if (url.equals(urlOf(entry.getKey()))) {
				return entry.getValue();
			}
		}
		return null;
	}

	/**
	 * Puts bitmap in the memory cache under url, where get(url, listener) finds it (so an image
	 * just uploaded shows at once).
	 */
	public void a(String url, Bitmap bitmap) {
		BitmapCache cache = memoryCache;
		if (cache == null || TextUtils.isEmpty(url) || bitmap == null) {
			return;
		}
		cache.put(cacheKey(url), bitmap);
	}

	/**
	 * Loads url into imageView. defaultRes (0 for none) shows while loading and on failure; an
	 * empty url only shows defaultRes.
	 */
	public void a(String url, ImageView imageView, int defaultRes) {
		if (TextUtils.isEmpty(url)) {
			if (defaultRes != 0) {
				imageView.setImageResource(defaultRes);
			}
			return;
		}
		b().get(url, ImageLoader.getImageListener(imageView, defaultRes, defaultRes));
	}

	/**
	 * Loads url into imageView. defaultRes (0 for none) shows with defaultScaleType while loading,
	 * on failure and for an empty url; the loaded bitmap shows with loadedScaleType.
	 */
	public void a(String url, ImageView imageView, int defaultRes, ScaleType defaultScaleType,
			ScaleType loadedScaleType) {
		if (TextUtils.isEmpty(url)) {
			if (defaultRes != 0) {
				imageView.setScaleType(defaultScaleType);
				imageView.setImageResource(defaultRes);
			}
			return;
		}
		b().get(url, new ViewListener(imageView, defaultRes, defaultScaleType, loadedScaleType));
	}

	/**
	 * Loads url and answers listener once, with the loaded picture or the error (the callers read the bitmap
	 * without checking it): ImageLoader's immediate answer without a picture is not passed on.
	 */
	public ImageContainer a(String url, final ImageListener listener) {
		return b().get(url, new ImageListener() {
			public void onResponse(ImageContainer response, boolean isImmediate) {
				if (response.getBitmap() != null) {
					listener.onResponse(response, isImmediate);
				}
			}

			public void onErrorResponse(VolleyError error) {
				listener.onErrorResponse(error);
			}
		});
	}

	/**
	 * Empties the memory cache and the disk cache. May be called from a worker thread.
	 */
	public void c() {
		BitmapCache cache = memoryCache;
		if (cache != null) {
			cache.evictAll();
		}
		RequestQueue q = queue;
		if (q != null) {
			q.getCache().clear();
		}
	}

	/** Frees the memory cache (the system runs low on memory). */
	public void d() {
		BitmapCache cache = memoryCache;
		if (cache != null) {
			cache.evictAll();
		}
	}

	/** The key ImageLoader.get(url, listener) uses: no size limit, ScaleType.CENTER_INSIDE. */
	private static String cacheKey(String url) {
		return "#W0#H0#S" + ScaleType.CENTER_INSIDE.ordinal() + url;
	}

	/** The url inside an ImageLoader cache key "#W<w>#H<h>#S<scale type>url", or null. */
	private static String urlOf(String key) {
		if (!key.startsWith("#W")) {
			return null;
		}
		int s = key.indexOf("#S");
		if (s < 0) {
			return null;
		}
		int i = s + 2;
		while (i < key.length() && Character.isDigit(key.charAt(i))) {
			i++;
		}
		return key.substring(i);
	}

	private static class BitmapCache extends LruCache<String, Bitmap> implements
			ImageLoader.ImageCache {

		BitmapCache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}

	private static class ViewListener implements ImageListener {

		private final ImageView imageView;
		private final int defaultRes;
		private final ScaleType defaultScaleType;
		private final ScaleType loadedScaleType;

		ViewListener(ImageView imageView, int defaultRes, ScaleType defaultScaleType,
				ScaleType loadedScaleType) {
			this.imageView = imageView;
			this.defaultRes = defaultRes;
			this.defaultScaleType = defaultScaleType;
			this.loadedScaleType = loadedScaleType;
		}

		@Override
		public void onResponse(ImageContainer response, boolean isImmediate) {
			if (response.getBitmap() != null) {
				imageView.setScaleType(loadedScaleType);
				imageView.setImageBitmap(response.getBitmap());
			} else if (defaultRes != 0) {
				imageView.setScaleType(defaultScaleType);
				imageView.setImageResource(defaultRes);
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			if (defaultRes != 0) {
				imageView.setScaleType(defaultScaleType);
				imageView.setImageResource(defaultRes);
			}
		}
	}
}
