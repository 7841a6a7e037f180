package com.telnorix.youxing.util;

import android.graphics.Bitmap;

public interface AsyncImageLoader$FoodImageCallback
{
	public void imageLoaded(int index, Bitmap imageDrawable, String imageUrl);
}
