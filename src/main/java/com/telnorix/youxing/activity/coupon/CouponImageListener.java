/*
 * Applies the result of one Volley image load to a single ImageView. A bitmap is shown with
 * successScaleType; when there is none, the default or error resource is shown with
 * defaultScaleType. A resource id of 0 means there is no fallback, so the view is left untouched.
 */
package com.telnorix.youxing.activity.coupon;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * 餐厅图片加载回调
 */
class CouponImageListener implements ImageListener {

	private final int errorImageResId;
	private final ImageView imageView;
	private final ScaleType defaultScaleType;
	private final ScaleType successScaleType;
	private final int defaultImageResId;

	CouponImageListener(int errorImageResId, ImageView imageView, ScaleType defaultScaleType,
			ScaleType successScaleType, int defaultImageResId) {
		this.errorImageResId = errorImageResId;
		this.imageView = imageView;
		this.defaultScaleType = defaultScaleType;
		this.successScaleType = successScaleType;
		this.defaultImageResId = defaultImageResId;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {

		// On error, an errorImageResId of 0 leaves the view exactly as it was.
		if (errorImageResId != 0) {
			imageView.setScaleType(defaultScaleType);
			imageView.setImageResource(errorImageResId);
		}
	}

	@Override
	public void onResponse(ImageContainer response, boolean arg1) {
		// Volley's ImageLoader can call onResponse with a null bitmap before the real image
		// arrives, as on a cache miss. In that case the default resource is shown as a placeholder
		// until a later call brings the bitmap.
		if (response.getBitmap() != null) {
			imageView.setScaleType(successScaleType);
			imageView.setImageBitmap(response.getBitmap());
		} else if (defaultImageResId != 0) {
			imageView.setScaleType(defaultScaleType);
			imageView.setImageResource(defaultImageResId);
		}
	}

}
