/*
 * Loads bitmaps by URL, using a disk cache plus an in-memory map of soft references.
 * loadImageFromUrl is the blocking path: it names a cache file after the URL's hash code, decodes
 * that file if present, or otherwise downloads it and then decodes it. loadDrawable and
 * loadFoodDrawable return a live cached bitmap at once; otherwise they queue a task on the shared
 * executor and return null, and the handler they build later delivers the result to the callback.
 * clearCache, recycleCache and clearAll release memory or files.
 */
package com.telnorix.youxing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader
{
	private static AsyncImageLoader instance;
	private static BitmapFactory.Options options;

	/**
	 * Keys are image URLs and values are SoftReferences to Bitmaps, as the casts in the load
	 * methods require.
	 */
	HashMap imageCache;
	private ThreadPoolExecutor executor;
	private BlockingQueue queue;
	private AsyncImageLoader()
	{
		options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		imageCache = new HashMap();
		queue = new LinkedBlockingQueue();
		// With an unbounded LinkedBlockingQueue, the pool never grows past its one core thread, so
		// queued loads run one at a time.
		executor = new ThreadPoolExecutor(1, 50, 180L, TimeUnit.SECONDS, queue);
	}
	
	public static boolean clearAll()
	{
		boolean result = false;

		try
		{
			// Deletes the entries directly inside the SD-card cache folder and returns true unless
			// an exception is thrown. A failed single delete is not reported.
			File dir = new File(getSDPath() + "/coolgagalife/");
			File[] files = dir.listFiles();
			if (files != null && files.length > 0)
			{
				for (int i=0; i< files.length; i++)
				{
					files[i].delete();
				}
			}
			result = true;
		}
		catch (Exception e)
		{
		}
		return result;
	}
	
	public static AsyncImageLoader getInstance()
	{
		if (instance == null)
		{
			synchronized (AsyncImageLoader.class)
			{
				if (instance == null)
					instance = new AsyncImageLoader();
			}
		}

		return instance;
	}
	
	/**
	 * 获取SD卡存储路径
	 */
	public static String getSDPath()
	{
		String sdDir;

		// When external storage is not mounted, this falls back to the fixed path /sdcard.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			sdDir = Environment.getExternalStorageDirectory().getPath();
		else
			sdDir = "/sdcard";

		return sdDir;
	}
	
	public static Bitmap loadImageFromUrl(Context context, String url, boolean hite)
	{
		// Each call replaces the shared static options that the constructor also sets.
		options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		// An inSampleSize of 2 decodes at half the width and height, which is a quarter of the
		// pixels.
		if(hite)
		    options.inSampleSize = 2;
		else
			options.inSampleSize = 1;
	
		Bitmap bitmap = null;

		if (!TextUtils.isEmpty(url))
		{
			// The cache name is the URL's decimal hashCode; for example, a negative hash gives a
			// name starting with "-". Two URLs with equal hashes share one file.
			String fileName = new StringBuilder().append(url.hashCode()).toString();
			File file = null;
			String urlpath;
			// 优先使用SD卡的cache
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				File Dir = new File(getSDPath() + "/coolgagalife/");
				file = new File(Dir, fileName);
			}
			else
			{
				file = new File(context.getCacheDir().getAbsolutePath(), fileName);
			}

			urlpath = file.getPath();

			// An OutOfMemoryError during decoding leaves bitmap null.
			if (file.exists())
			{
				try
				{
					bitmap = BitmapFactory.decodeFile(urlpath, options);
				}
				catch (OutOfMemoryError e)
				{
					System.gc();
				}
			}
			else
			{
				if (!file.getParentFile().isDirectory())
				{
					file.getParentFile().mkdirs();
				}
				try
				{
					// The file was just found missing, so this only applies if it appeared in the
					// meantime.
					if (file.exists() || file.isDirectory())
					{
						bitmap = BitmapFactory.decodeFile(file.toString(), options);
						return bitmap;
					}

					FileOutputStream fout = new FileOutputStream(file);
					URL download = new URL(url);

					InputStream in = download.openStream();
					// Bytes are copied one at a time. An IOException anywhere here leaves bitmap
					// null.
					int rt = in.read(); // read first
					while (rt != -1)
					{
						fout.write(rt); // write per char
						rt = in.read();
					}
					fout.close();
					in.close();
					bitmap = BitmapFactory.decodeFile(file.toString(), options);
				}

				catch (OutOfMemoryError e)
				{
					System.gc();
				}
				catch (IOException e)
				{
				}

			}

		}
		return bitmap;

	}
	
	public void clearCache()
	{
		// Recycles every bitmap still reachable but leaves the entries in the map. A later load
		// sees them as recycled and queues a reload.
		Iterator it = imageCache.entrySet().iterator();
		Bitmap bitmap;
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			SoftReference softRef = (SoftReference) entry.getValue();
			bitmap = (Bitmap) softRef.get();
			if (bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
		}

		System.gc();
	}
	
	public Bitmap loadDrawable(Context context, String imageUrl, ImageCallback callback, boolean saveFile)
	{
		// A cache hit counts only while the soft reference still holds an unrecycled bitmap;
		// otherwise a new task is queued.
		if (imageCache.containsKey(imageUrl))
		{
			SoftReference softReference = (SoftReference) imageCache.get(imageUrl);
			Bitmap bitmap = (Bitmap) softReference.get();
			if (bitmap != null && !bitmap.isRecycled())
			{
				return bitmap;
			}
		}
		ImageLoadHandler handler = new ImageLoadHandler(this, callback, imageUrl);
		Runnable taske = new ImageLoadRunnable(this, context, imageUrl, saveFile, handler);

		executor.execute(taske);
		return null;
	}
	

	/**
	 * Works like loadDrawable, but passes position through to FoodImageCallback.imageLoaded as
	 * index, using ImageLoadTask and FoodImageLoadHandler.
	 */
	public Bitmap loadFoodDrawable(Context context, String imageUrl, int position, FoodImageCallback callback, boolean saveFile)
	{
		if (imageCache.containsKey(imageUrl))
		{
			SoftReference softReference = (SoftReference) imageCache.get(imageUrl);
			Bitmap bitmap = (Bitmap) softReference.get();
			if (bitmap != null && !bitmap.isRecycled())
			{
				return bitmap;
			}
		}
		FoodImageLoadHandler handler = new FoodImageLoadHandler(this, callback, position, imageUrl);
	
		Runnable taske = new ImageLoadTask(this, context, imageUrl, saveFile, handler);
		executor.execute(taske);
		return null;
	}
	
	public void recycleCache(String url)
	{
		// The entry is removed only when its bitmap is still live. A cleared or already recycled
		// entry stays in the map.
		if (imageCache.containsKey(url))
		{
			SoftReference softReference = (SoftReference) imageCache.get(url);
			Bitmap bitmap = (Bitmap) softReference.get();
			if (bitmap != null && !bitmap.isRecycled())
			{
				bitmap.recycle();
				imageCache.remove(url);
				System.gc();
			}
		}
	}


	public interface ImageCallback
	{
		public void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}

	public interface FoodImageCallback
	{
		public void imageLoaded(int index, Bitmap imageDrawable, String imageUrl);
	}
}
