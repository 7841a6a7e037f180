/*
 * Adds URL image loading to list adapters: each loadImage variant skips the request for a null or
 * empty URL; otherwise it hands the URL and an ImageLoadListener to get on c.a().b(), with
 * optional size bounds and an optional fallback drawable.
 */
package com.telnorix.youxing.adapter.base;

import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.cache.c;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public abstract class BaseImageAdapter extends BaseAdapter {

	/**
	 * The parameter order differs from ImageLoadListener's constructor, which takes the error id
	 * first; a zero id leaves the view unchanged for that state.
	 */
	public static ImageListener getImageListener(ImageView imageView,
			int placeholderResId, int errorResId) {
		return new ImageLoadListener(errorResId, imageView, placeholderResId);
	}
	
	public void loadImage(String url,ImageView imageView){
		// With no fallback drawable, an empty URL leaves the view showing whatever it showed
		// before.
		if(!TextUtils.isEmpty(url)){
			ImageListener listener =  getImageListener(imageView, 0 , 0);
			c.a().b()
			.get(url, listener);
		}
	}
	public void loadImage(String url, final ImageView imageView, int emptyDrawable){
		if (TextUtils.isEmpty(url)) {
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			imageView.setImageResource(emptyDrawable);
		} else {
			// One fallback drawable serves as the empty-URL image, the placeholder and the error
			// image alike.
			ImageListener listener =  getImageListener(imageView, emptyDrawable , emptyDrawable);
			c.a().b()
			.get(url, listener);
		}
	}
	
	//此方法填充图片
	public void loadImage(String url,ImageView imageView,int maxWidth,int maxHeight){
		if(!TextUtils.isEmpty(url)){
			ImageListener listener =  getImageListener(imageView, 0 , 0);
			c.a().b()
			.get(url, listener, maxWidth, maxHeight);
		}
	}
	
	//此方法填充图片
	public void loadImage(String url, final ImageView imageView,int maxWidth,int maxHeight, int emptyDrawable){
		if (TextUtils.isEmpty(url)) {
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			imageView.setImageResource(emptyDrawable);
		} else {
			ImageListener listener =  getImageListener(imageView, emptyDrawable , emptyDrawable);
			c.a().b()
			.get(url, listener, maxWidth, maxHeight);
		}
	}
}
