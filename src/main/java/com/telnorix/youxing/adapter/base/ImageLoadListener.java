/*
 * Puts a loaded image or a fallback resource into an ImageView: a bitmap is shown CENTER_CROP to
 * fill the view, placeholder and error resources are shown CENTER_INSIDE, and a resource id of 0
 * leaves the view unchanged in that case.
 */
package com.telnorix.youxing.adapter.base;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class ImageLoadListener implements ImageListener{

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// A response may carry a null bitmap before the image is available, and the placeholder is
		// shown then; isImmediate is not checked.
		if (response.getBitmap() != null) {
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setImageBitmap(response.getBitmap());
		}else if(placeholderResId != 0){
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			imageView.setImageResource(placeholderResId);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(errorResId != 0){
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			imageView.setImageResource(errorResId);
		}
	}

	private final int errorResId;
	private final ImageView imageView;
	private final int placeholderResId;
	
	ImageLoadListener(int errorResId,ImageView imageView,int placeholderResId){
		this.errorResId = errorResId;
		this.imageView = imageView;
		this.placeholderResId = placeholderResId; 
	}
	
}
