package com.telnorix.youxing.util;

import android.graphics.Bitmap;

public interface AsyncImageLoader$ImageCallback
{
	public void imageLoaded(Bitmap imageDrawable, String imageUrl);
}
