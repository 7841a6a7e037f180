/*
 * Gets the drawable that AsyncDrawableLoader downloaded, on the loader's handler thread.
 */
package com.telnorix.youxing.util;

import android.graphics.drawable.Drawable;

//回调函数重写接口
public interface DrawableCallback{
	public void onDrawableLoaded(Drawable drawable);
}
